/*
 * Zero-argument function reference bound to a LiveEventStickerPreviewWrapperWidget, naming its
 * onDeleteStickerFailed method and signature to FunctionReferenceBase.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteStickerFailedFunction extends FunctionReferenceBase implements Function0 {
    public DeleteStickerFailedFunction(Object obj) {
        // The receiver is typed Object, so no type check happens at construction.
        super(0, obj, LiveEventStickerPreviewWrapperWidget.class, "onDeleteStickerFailed", "onDeleteStickerFailed()V", 0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
