package webcast.api.sub;

/**
 * The server's answer to whether a business account qualifies to opt in to subscriptions.
 */
public class SMBOptInQualificationResponse {
    public ResponseData data;

    /** The qualification that the answer carries. */
    public static class ResponseData {
    }
}
