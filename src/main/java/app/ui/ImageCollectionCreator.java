/*
 * Parcelable creator that rebuilds an image collection in a fixed read order: an item count, that
 * many ImageItems, a serialized Aweme, an int and a string. The writer must emit the fields in
 * exactly this order, or later reads pick up the wrong data.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tools.data.ImageItem;
import com.ss.android.ugc.tools.data.MediaPayload;

import java.util.ArrayList;

public final class ImageCollectionCreator implements Parcelable.Creator<MediaPayload.ImageCollection> {
    @Override
    public final MediaPayload.ImageCollection createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any item is read.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(ImageItem.CREATOR.createFromParcel(parcel));
        }
        // Java evaluates arguments left to right, so the reads follow the written order. The int
        // and string fill the slots that MediaPayloadBuilder fills with cover index 0 and a UUID.
        return new MediaPayload.ImageCollection(arrayList, (Aweme) parcel.readSerializable(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final MediaPayload.ImageCollection[] newArray(int i) {
        return new MediaPayload.ImageCollection[i];
    }
}
