/*
 * Empty request body with no fields to send.
 */
package alrelin.api.anchor;

public final class AnchorLocationSettingsReadRequest {

}
