package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of PreviewData2; it declares no fields, so build() makes an empty PreviewData2.
 */
public final class PreviewDataBuilder extends Message.Builder<PreviewData2, PreviewDataBuilder> {
    @Override
    public PreviewData2 build() {
        return new PreviewData2();
    }
}
