/*
 * Receives a cropped emote bitmap and passes it to the cell's emote editor, together with the
 * picker params captured at construction.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

public final class EmoteCropAcceptor<T> implements Consumer2 {
    public final SubWaveEmoteListEmoteCell cell;
    public final IHostSubscription.Params params;

    public EmoteCropAcceptor(SubWaveEmoteListEmoteCell cell, IHostSubscription.Params params) {
        this.cell = cell;
        this.params = params;
    }

    @Override
    public final void accept(Object value) {
        // The begin and end markers carry the same label so the trace brackets only the editor
        // call. A value that is not a Bitmap makes the cast throw ClassCastException.
        TraceLogger.begin("SubWaveEmoteListEmoteCell@f4f7.startCropFragment$1$2$2");
        this.cell.showEmoteEditor(this.params, (Bitmap) value);
        TraceLogger.end("SubWaveEmoteListEmoteCell@f4f7.startCropFragment$1$2$2");
    }
}
