/*
 * Serves as the continuation while a filter stage emits downstream. When resumed, it records the
 * resume value, sets the top bit of label and re-enters collector.emit with itself as the
 * continuation. Whatever emit returns is passed back unchanged, so both a suspension marker and a
 * final result flow out of invokeSuspend.
 */
package app.ui;

import X._03KS;
import X._0myo;

import Y.EmitCollector;

@_0myo(
        c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemComposeKt$ScrollEventTracking$1$1$1$invokeSuspend$$inlined$filter$1$2",
        f = "GiftAnchorPanelGiftPageCenterAssemCompose.kt",
        l = {223},
        m = "emit"
)
public final class GiftAnchorFilterCollector extends SuspendContinuationImpl {

    public Object result;   // last value passed to invokeSuspend()
    // OR-ing in Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so label 1 becomes
    // 0x80000001.
    public int label;

    public final EmitCollector collector;

    public GiftAnchorFilterCollector(
            EmitCollector collector,
            _03KS continuation
    ) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object value) {
        TraceLogger.begin(
                "GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking$1$1$1$invokeSuspend$$inlined$filter$1$2$1"
        );
        // Stored before re-entering emit, so the resumed value is available on the object passed
        // along as the continuation.
        this.result = value;
        this.label |= Integer.MIN_VALUE;  // bit31 set

        Object returned = this.collector.emit(null, this);

        TraceLogger.end(
                "GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking$1$1$1$invokeSuspend$$inlined$filter$1$2$1"
        );
        return returned;
    }
}
