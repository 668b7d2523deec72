/*
 * Rebuilds ImageAlbumData from a parcel by reading fields in a fixed order, which must match the
 * writer exactly, since the parcel carries no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageUiBusinessData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import java.util.ArrayList;

public final class ImageAlbumDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Image list: a count followed by that many images; 0 gives an empty list.
        int readInt = parcel.readInt();
        ArrayList images = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            images.add(SingleImageData.CREATOR.createFromParcel(parcel));
        }
        int readInt2 = parcel.readInt();
        // Booleans travel as ints, with any nonzero value meaning true.
        boolean z = parcel.readInt() != 0;
        ImageSurfaceData surfaceData = ImageSurfaceData.CREATOR.createFromParcel(parcel);
        int readInt3 = parcel.readInt();
        int readInt4 = parcel.readInt();
        // Nullable fields are preceded by a presence int; 0 means null and nothing more is read
        // for that field.
        ImageStickerInfoNewEngine stickerInfo = parcel.readInt() == 0 ? null : ImageStickerInfoNewEngine.CREATOR.createFromParcel(parcel);
        ArrayList<String> stringList = parcel.createStringArrayList();
        // When present, the optional flag takes two ints: presence first, then value.
        Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // Java evaluates arguments left to right, so the UI data, eight booleans, a string and a
        // final int are read in exactly this order.
        return new ImageAlbumData(images, readInt2, z, surfaceData, readInt3, readInt4, stickerInfo, stringList, optionalFlag, ImageUiBusinessData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageAlbumData[i];
    }
}
