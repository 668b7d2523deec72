package webcast.api.smb;

/**
 * The server's answer on how far a business account's subscription opt-in has got.
 */
public class GetSMBOptInProgressResponse {
    public ResponseData data;

    /** The data that the answer carries. */
    public static class ResponseData {
    }
}
