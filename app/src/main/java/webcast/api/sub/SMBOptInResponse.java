package webcast.api.sub;

/**
 * The server's answer to a business account's subscription opt-in.
 */
public class SMBOptInResponse {
    public ResponseData data;

    /** The data that the answer carries. */
    public static class ResponseData {
    }
}
