/*
 * Rebuilds a DMGroupChatStickerModel from a Parcel in a fixed read order: the base model, then an
 * int flag where 0 means no group info and anything else means group info follows, then the ui
 * style int. Arguments are evaluated left to right, so this order must match how the model was
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;

public final class DMGroupChatStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new DMGroupChatStickerModel(BaseStickerModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : DMGroupChatStickerGroupInfo.CREATOR.createFromParcel(parcel), parcel.readInt());

    }

    @Override
    public final Object[] newArray(int i) {
        return new DMGroupChatStickerModel[i];
    }
}
