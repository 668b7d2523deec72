package webcast.api.sub;

/**
 * A business account's request to opt in to subscriptions, passed to the API as is.
 */
public class SMBOptInRequest {
}
