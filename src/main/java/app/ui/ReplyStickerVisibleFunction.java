/*
 * A bound Kotlin function reference whose invoke calls isReplyToStickeButtonVisible on the
 * receiver given at construction. A receiver of another type makes invoke throw
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerVisibleFunction extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        return ((SideMessageStatusReusedSkeletonUISlot) this.receiver).isReplyToStickeButtonVisible();
    }

    public ReplyStickerVisibleFunction(Object obj) {
        super(0, obj, SideMessageStatusReusedSkeletonUISlot.class, "isReplyToStickeButtonVisible", "isReplyToStickeButtonVisible()Z", 0);
    }
}
