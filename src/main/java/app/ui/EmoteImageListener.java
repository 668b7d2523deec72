/*
 * Receives image-load callbacks for one emote in the expandable list and forwards them to
 * EmoteViewHolder.reportEmoteShow. On success it passes the URL-validity flag set during bind. On
 * failure it passes the exception message, or an empty string, with flag 0.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public final class EmoteImageListener implements ImageLoadListener5 {
    public final EmoteViewHolder holder;
    public final EmoteModel model;
    /**
     * Same reference that bind filled in, read only on success.
     */
    public final IntRef urlValid;

    public EmoteImageListener(EmoteViewHolder holder, EmoteModel model, IntRef urlValid) {
        this.holder = holder;
        this.model = model;
        this.urlValid = urlValid;
    }

    @Override
    public void onSuccess(int szFrom, int szTo, String urlFrom) {
        holder.reportEmoteShow(this.model, "", urlValid.element);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String url, Exception e) {
        String crashReason;
        EmoteViewHolder holderInstance = this.holder;
        EmoteModel modelInstance = this.model;
        // A null exception or a null message becomes an empty string before the report is made.
        if (e == null || (crashReason = e.getMessage()) == null) {
            crashReason = "";
        }
        holderInstance.reportEmoteShow(modelInstance, crashReason, 0);
    }

    @Override
    public void onFinalImageSet(Animatable iAnimatable) {
    }
}
