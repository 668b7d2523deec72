package webcast.api.sub;

/**
 * The server's answer to a change of a business account's direct-message status.
 */
public class UpdateDMStatusResponse {
    public ResponseData data;

    /** The data that the answer carries. */
    public static class ResponseData {
    }
}
