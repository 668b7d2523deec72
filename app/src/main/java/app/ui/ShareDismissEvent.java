/*
 * Marker event; ShareChannelAction and its onDismiss send one to close.
 */
package app.ui;

public final class ShareDismissEvent extends BaseHandler2 {
}
