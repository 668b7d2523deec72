package webcast.api.sub;

/**
 * A business account's request to edit its basic subscription info, passed to the API as is.
 */
public class SMBBasicInfoEditRequest {
}
