/*
 * Wire builder for PropertyValue2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PropertyValue2Builder extends Message.Builder<PropertyValue2, PropertyValue2Builder> {
}
