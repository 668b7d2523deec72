/*
 * Fills a BannerProtocolHolder as a builder block. It sets a fixed view id and the caption debug
 * trigger captured at construction, so the holder carries both the target view and the trigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.caption.VideoCLACaptionDebugTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionDebugTriggerBinder extends LambdaBase implements Function1 {
    public final VideoCLACaptionDebugTrigger trigger;

    public CaptionDebugTriggerBinder(VideoCLACaptionDebugTrigger videoCLACaptionDebugTrigger) {
        super(1);
        this.trigger = videoCLACaptionDebugTrigger;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BannerProtocolHolder holder = (BannerProtocolHolder) obj;
        // This id differs from the one CaptionTriggerBinder sets, which keeps the debug trigger
        // bound to a separate view.
        holder.viewId = com.ss.android.ugc.tiktok.lite.R.id.uy7;
        holder.trigger = this.trigger;
        return Unit.INSTANCE;
    }
}
