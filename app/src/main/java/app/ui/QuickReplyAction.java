/*
 * Marker interface with no methods, implemented by the quick reply action types.
 */
package app.ui;

public interface QuickReplyAction {
}
