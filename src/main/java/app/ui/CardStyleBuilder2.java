/*
 * Builder type that CardStyle7 names in its generic signature; its body is empty.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardStyleBuilder2 extends Message.Builder<CardStyle7, CardStyleBuilder2> {
}
