package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of PreviewFlag; it declares no fields, so build() makes an empty PreviewFlag.
 */
public final class PreviewFlagBuilder extends Message.Builder<PreviewFlag, PreviewFlagBuilder> {
    @Override
    public PreviewFlag build() {
        return new PreviewFlag();
    }
}
