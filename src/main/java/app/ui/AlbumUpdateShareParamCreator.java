/*
 * Rebuilds an AlbumUpdateShareParam from a Parcel, and supplies typed arrays of it, as the creator
 * for that parcelable type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.AlbumUpdateShareParam;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class AlbumUpdateShareParamCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The text is read before the media model, so the writing side must write the string first
        // and the parcelable second, the reverse of the constructor's argument order.
        String text = parcel.readString();
        // The media model is loaded with the param class's class loader; a null parcelable becomes
        // a null model.
        return new AlbumUpdateShareParam(
                (MediaModel) parcel.readParcelable(AlbumUpdateShareParam.class.getClassLoader()),
                text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AlbumUpdateShareParam[size];
    }
}
