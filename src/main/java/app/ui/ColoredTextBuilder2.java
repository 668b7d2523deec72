package app.ui;

import com.squareup.wire.Message;

/**
 * Empty builder type that only fills Message's generic signature.
 */
public final class ColoredTextBuilder2 extends Message.Builder<ColoredText2, ColoredTextBuilder2> {
}
