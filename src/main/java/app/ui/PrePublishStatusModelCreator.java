/*
 * Rebuilds a PrePublishStatusModel from a parcel by reading its fields in a fixed order that must
 * mirror how it was written. The order is: a boolean, an optional sticker model, two strings, an
 * int, a compile level, optional direct-upload params, and track params.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel;
import com.ss.android.ugc.aweme.creative.model.publish.DirectUploadParams;
import com.ss.android.ugc.aweme.creative.model.publish.PrePublishStatusModel;
import com.ss.android.ugc.aweme.creative.model.publish.TrackParams;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;

public final class PrePublishStatusModelCreator implements Parcelable.Creator<PrePublishStatusModel> {
    @Override // android.os.Parcelable.Creator
    public PrePublishStatusModel createFromParcel(Parcel parcel2) {
        StickerNewEngineModel stickerNewEngineModel;
        // Booleans are stored as ints, and any nonzero value means true.
        boolean z = parcel2.readInt() != 0;
        // A zero flag marks an absent sticker model; otherwise the model's own data follows the
        // flag.
        if (parcel2.readInt() == 0) {
            stickerNewEngineModel = null;
        } else {
            stickerNewEngineModel = StickerNewEngineModel.CREATOR.createFromParcel(parcel2);
        }
        String readString = parcel2.readString();
        String readString2 = parcel2.readString();
        int readInt = parcel2.readInt();
        CompileLevel createFromParcel = CompileLevel.CREATOR.createFromParcel(parcel2);
        // Java evaluates constructor arguments from left to right, so the upload flag and optional
        // params are read before the track params, which are always present.
        return new PrePublishStatusModel(z, stickerNewEngineModel, readString, readString2, readInt, createFromParcel, parcel2.readInt() != 0 ? DirectUploadParams.CREATOR.createFromParcel(parcel2) : null, TrackParams.CREATOR.createFromParcel(parcel2));
    }

    @Override // android.os.Parcelable.Creator
    public PrePublishStatusModel[] newArray(int i) {
        return new PrePublishStatusModel[i];
    }
}
