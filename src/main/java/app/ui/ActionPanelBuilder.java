/*
 * Wire builder for ActionPanel messages; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionPanelBuilder extends Message.Builder<ActionPanel, ActionPanelBuilder> {
}
