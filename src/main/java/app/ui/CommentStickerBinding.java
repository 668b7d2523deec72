/*
 * Holder pairing a CommentVideoModel with an InteractStickerStruct, both fixed at construction; it
 * is typed as an EmptyStickerMarker.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public final class CommentStickerBinding implements EmptyStickerMarker {
    public final CommentVideoModel model;
    public final InteractStickerStruct struct;

    public CommentStickerBinding(CommentVideoModel commentVideoModel, InteractStickerStruct interactStickerStruct) {
        this.model = commentVideoModel;
        this.struct = interactStickerStruct;
    }
}
