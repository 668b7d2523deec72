/*
 * Empty builder type that fills the builder slot in CardContent2's Message type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardContentBuilder2 extends Message.Builder<CardContent2, CardContentBuilder2> {
}
