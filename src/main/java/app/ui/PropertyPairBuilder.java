/*
 * Wire builder for PropertyPair messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PropertyPairBuilder extends Message.Builder<PropertyPair, PropertyPairBuilder> {
}
