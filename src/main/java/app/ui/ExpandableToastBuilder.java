/*
 * Wire builder for ExpandableToast messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ExpandableToastBuilder extends Message.Builder<ExpandableToast, ExpandableToastBuilder> {
}
