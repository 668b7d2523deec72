/*
 * Wraps a LiveEventStickerPreviewWrapperWidget as a zero-argument callback, which
 * AddStickerFunction passes as the failure handler when it requests a sticker.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddStickerFailedFunction extends FunctionReferenceBase implements Function0 {
    public AddStickerFailedFunction(LiveEventStickerPreviewWrapperWidget liveEventStickerPreviewWrapperWidget) {
        // Arity 0, the bound widget as receiver, and the referenced method's name and JVM
        // signature go to FunctionReferenceBase.
        super(0, liveEventStickerPreviewWrapperWidget, LiveEventStickerPreviewWrapperWidget.class, "onAddStickerFailed", "onAddStickerFailed()V", 0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
