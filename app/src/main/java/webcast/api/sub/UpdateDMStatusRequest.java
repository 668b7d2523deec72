package webcast.api.sub;

/**
 * A business account's request to change its direct-message status, passed to the API as is.
 */
public class UpdateDMStatusRequest {
}
