/*
 * Receives image-load callbacks for one emote in the grid and passes each outcome to the owning
 * holder's reportEmoteShow, which feeds the performance tracker. A successful load reports the
 * URL-validity flag that bind computed. A failed load reports the exception text with flag 0.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public final class EmoteGridImageListener implements ImageLoadListener5 {
    public final EmoteGridViewHolder holder;
    public final EmoteModel model;
    /**
     * Shared by reference with the holder's bind, so the listener reads the value bind settled on
     * before the load started.
     */
    public final IntRef urlValid;

    public EmoteGridImageListener(EmoteGridViewHolder holder, EmoteModel model, IntRef urlValid) {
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
        EmoteGridViewHolder holderInstance = this.holder;
        EmoteModel modelInstance = this.model;
        // A missing exception and a null message both become an empty string, so reportEmoteShow
        // is never passed null.
        if (e == null || (crashReason = e.getMessage()) == null) {
            crashReason = "";
        }
        holderInstance.reportEmoteShow(modelInstance, crashReason, 0);
    }

    @Override
    public void onFinalImageSet(Animatable iAnimatable) {
    }
}
