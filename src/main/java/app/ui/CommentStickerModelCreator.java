/*
 * Parcelable creator that rebuilds a CommentStickerModel by reading, in this fixed order, the base
 * model, a serialized CommentVideoModel, a float and two ints. Each int becomes true when it is
 * non-zero, and the writer must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel;

public final class CommentStickerModelCreator implements Parcelable.Creator<CommentStickerModel> {

    @Override
    public final CommentStickerModel createFromParcel(Parcel parcel) {
        return new CommentStickerModel(
                BaseStickerModel.CREATOR.createFromParcel(parcel),
                (CommentVideoModel) parcel.readSerializable(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0);
    }

    @Override
    public final CommentStickerModel[] newArray(int size) {
        return new CommentStickerModel[size];
    }
}
