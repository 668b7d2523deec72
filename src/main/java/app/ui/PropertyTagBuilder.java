/*
 * Wire builder for PropertyTag messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PropertyTagBuilder extends Message.Builder<PropertyTag, PropertyTagBuilder> {
}
