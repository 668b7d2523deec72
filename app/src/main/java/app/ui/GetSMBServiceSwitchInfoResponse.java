package app.ui;

/**
 * The server's answer with a business account's service switches.
 */
public class GetSMBServiceSwitchInfoResponse {
    public ResponseData data;

    /** The data that the answer carries. */
    public static class ResponseData {
    }
}
