/*
 * Rebuilds a Lemon8ShareModel from a Parcel, reading the aweme as a Serializable and then the post
 * mode parameters as a Parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lemon.postmode.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.lemon.share.Lemon8ShareModel;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class Lemon8ShareModelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Aweme aweme = (Aweme) parcel.readSerializable();
        // Reads must match the order in which the parcel was written: aweme first, then
        // parameters. The model's class loader resolves the parameters class.
        PostModeDetailParams postModeDetailParams = (PostModeDetailParams) parcel.readParcelable(Lemon8ShareModel.class.getClassLoader());
        return new Lemon8ShareModel(aweme, postModeDetailParams);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Lemon8ShareModel[i];
    }
}
