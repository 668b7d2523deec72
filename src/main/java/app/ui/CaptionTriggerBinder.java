/*
 * Fills a BannerProtocolHolder as a builder block. It sets a fixed view id and the caption trigger
 * captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.caption.VideoCLACaptionTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionTriggerBinder extends LambdaBase implements Function1 {
    public final VideoCLACaptionTrigger trigger;

    public CaptionTriggerBinder(VideoCLACaptionTrigger videoCLACaptionTrigger) {
        super(1);
        this.trigger = videoCLACaptionTrigger;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BannerProtocolHolder holder = (BannerProtocolHolder) obj;
        holder.viewId = com.ss.android.ugc.tiktok.lite.R.id.uy8;
        // The trigger instance is shared, not copied, so every holder filled by this binder refers
        // to the same trigger.
        holder.trigger = this.trigger;
        return Unit.INSTANCE;
    }
}
