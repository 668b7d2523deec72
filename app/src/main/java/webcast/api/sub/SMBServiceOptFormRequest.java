package webcast.api.sub;

/**
 * A business account's service opt-in form, passed to the API as is.
 */
public class SMBServiceOptFormRequest {
}
