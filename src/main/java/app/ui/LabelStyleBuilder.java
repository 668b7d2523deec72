package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for LabelStyle; declares no fields or methods here.
 */
public final class LabelStyleBuilder extends Message.Builder<LabelStyle, LabelStyleBuilder> {
}
