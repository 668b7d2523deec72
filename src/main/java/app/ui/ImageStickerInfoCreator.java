/*
 * Rebuilds ImageStickerInfo from a Parcel. A required list comes first, stored as a bare count
 * followed by that many parcelables. An optional list follows, guarded by a presence flag. Both
 * lists load their elements with ImageStickerInfo's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo;

import java.util.ArrayList;
import java.util.List;

public final class ImageStickerInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ImageStickerInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        List optionalItems;
        // The first list has no presence flag, so it is never null; a count of 0 gives an empty
        // list.
        int readInt = parcel.readInt();
        ArrayList items = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            // Each element is read with ImageStickerInfo's class loader, which must be able to
            // load the element classes that were written.
            items.add(parcel.readParcelable(ImageStickerInfo.class.getClassLoader()));
        }
        // Flag 0 yields a null second list. Otherwise a count follows; for example, flag 1 then
        // count 3 reads three more parcelables.
        if (parcel.readInt() == 0) {
            optionalItems = null;
        } else {
            int optionalCount = parcel.readInt();
            ArrayList optionalList = new ArrayList(optionalCount);
            for (int i = 0; i != optionalCount; i++) {
                optionalList.add(parcel.readParcelable(ImageStickerInfo.class.getClassLoader()));
            }
            optionalItems = optionalList;
        }
        return new ImageStickerInfo(items, optionalItems);
    }
}
