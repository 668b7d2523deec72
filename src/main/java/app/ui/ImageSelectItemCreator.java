/*
 * Reads an ImageSelectItem from a Parcel: image info, a selected flag, an optional live-photo
 * preview mode behind a presence int, and a final boolean. The order must match the writer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSelectItem;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;

public final class ImageSelectItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SrcImageInfo srcImageInfo = SrcImageInfo.CREATOR.createFromParcel(parcel);
        boolean z = parcel.readInt() != 0;
        // Arguments evaluate left to right, so the presence flag and the mode are read before the
        // last int.
        return new ImageSelectItem(srcImageInfo, z, parcel.readInt() == 0 ? null : LivePhotoPreviewMode.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageSelectItem[i];
    }
}
