/*
 * Builds a log message for a preview sticker layout size; the text is assembled only when invoke
 * runs, from the width and height captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdjustPreviewLayoutLog extends Lambda implements Function0 {

    public final int layoutHeight;
    public final int layoutWidth;

    @Override
    public final Object invoke() {
        // Example: width 720 and height 1280 give "adjustPreviewStickerLayout: 720, 1280".
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("adjustPreviewStickerLayout: ").append(layoutWidth).append(", ").append(layoutHeight));
    }

    public AdjustPreviewLayoutLog(int layoutWidth, int layoutHeight) {
        super(0);
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
    }

}
