/*
 * Holds the context, edit model, sticker index and count passed together into a sticker save step.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class StickerSaveParams {
    public final Context context;
    public final VideoPublishEditModel model;
    public final int count;
    public final int index;

    /**
     * The index comes before the count here, which is the reverse of the field declaration order.
     */
    public StickerSaveParams(Context context, VideoPublishEditModel model, int index, int count) {
        this.context = context;
        this.model = model;
        this.index = index;
        this.count = count;
    }
}
