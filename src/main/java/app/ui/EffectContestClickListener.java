/*
 * Click handler that reports an effect contest click and then asks the FaceStickerLockManager
 * service to open the sticker's link.
 */
package app.ui;

import android.view.View;

public final class EffectContestClickListener implements View.OnClickListener {
    public final TextStickerUrlLayout activity;
    public final String effectId;
    public final String stickerId;

    public EffectContestClickListener(TextStickerUrlLayout activity, String str, String str2) {
        this.activity = activity;
        this.effectId = str;
        this.stickerId = str2;
    }

    @Override
    public final void onClick(View view) {
        String effectId = this.effectId;
        // A null effect id only skips the analytics event; the link is still opened.
        if (effectId != null) {
            EventParamsBuilder builder = new EventParamsBuilder();
            builder.put("effect_id", effectId);
            EventReporter.onEvent("effectpage_contest_click", builder.params);
        }
        // When the service is absent the click does nothing further; the sticker id may be null
        // and is passed through as is.
        FaceStickerLockManager manager = ServiceHolder1123.getService1123();
        if (manager != null) {
            manager.openLink(this.stickerId);
        }
    }
}
