/*
 * Rebuilds an AIAliveRestoreData from a Parcel by reading a presence flag, an optional
 * LivePhotoModel, and then a parcelable multi-edit status record.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.ailive.AIAliveRestoreData;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;

public final class AIAliveRestoreDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        LivePhotoModel livePhotoModel;
        // The int flag comes first: 0 means no live photo was written, and any other value means
        // one follows. The read order must match the write order exactly.
        final int hasLivePhoto = parcel.readInt();
        if (hasLivePhoto == 0) {
            livePhotoModel = null;
        } else {
            livePhotoModel = LivePhotoModel.CREATOR.createFromParcel(parcel);
        }
        // The status record is read with AIAliveRestoreData's class loader and comes back null if
        // null was written.
        return new AIAliveRestoreData(livePhotoModel, (MultiEditVideoStatusRecordData)parcel.readParcelable(AIAliveRestoreData.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AIAliveRestoreData[size];
    }
}
