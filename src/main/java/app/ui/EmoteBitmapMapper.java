/*
 * Takes a loaded Bitmap, stores it as a drawable on the emote model of the cell's item, and
 * returns the same bitmap unchanged, so the next stage in the chain still gets the raw bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

public final class EmoteBitmapMapper<T, R> implements ResultMapper4 {
    public final SubWaveEmoteListEmoteCell cell;

    public EmoteBitmapMapper(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final Object apply(Object value) {
        Bitmap bitmap = (Bitmap) value;
        SubWaveEmoteCellData data = this.cell.emoteItem;
        // With no item or no emote, nothing is stored, but the bitmap is still passed on.
        if (data != null) {
            EmoteModel emoteModel = data.emote;
            if (emoteModel != null) {
                // The drawable uses the item view's resources, so it takes the density of the
                // cell's context.
                emoteModel.emoteResource = new BitmapDrawable(this.cell.itemView.getContext().getResources(), bitmap);
            }
        }
        return bitmap;
    }
}
