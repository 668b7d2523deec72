/*
 * Wire builder for PropertyItem2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PropertyItem2Builder extends Message.Builder<PropertyItem2, PropertyItem2Builder> {
}
