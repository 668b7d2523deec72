/*
 * Rebuilds a CachePoweredTexts from a Parcel: an int cache key, then an int count followed by that
 * many PoweredTextItem records.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.CachePoweredTexts;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem;

import java.util.ArrayList;

public final class CachePoweredTextsCreator implements Parcelable.Creator<CachePoweredTexts> {
    @Override
    public final CachePoweredTexts createFromParcel(Parcel parcel) {
        int cacheKey = parcel.readInt();
        int size = parcel.readInt();
        ArrayList items = new ArrayList(size);
        int index = 0;

        // Each item's creator must consume exactly its own bytes so the next item starts in the
        // right place; size 0 yields an empty list.
        while (index != size) {
            ++index;
            PoweredTextItem item = PoweredTextItem.CREATOR.createFromParcel(parcel);
            items.add(item);
        }

        return new CachePoweredTexts(cacheKey, items);
    }

    @Override
    public final CachePoweredTexts[] newArray(int size) {
        return new CachePoweredTexts[size];
    }
}
