/*
 * Rebuilds BillboardRichText from a parcel: first a title string, then an optional map from string
 * keys to BillboardText values, each value read inline through BillboardText.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardRichText;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardText;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Creator for BillboardRichText data class.
 */
public final class BillboardRichTextCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String title = parcel.readString(); // Retrieve main text
        // Process metadata map existence
        HashMap metadata;
        // A zero flag means the map was absent, so it stays null, which is distinct from an empty
        // map.
        if (parcel.readInt() == 0) {
            metadata = null;
        } else {
            int count = parcel.readInt();
            // LinkedHashMap keeps entries in parcel order; a count of 2 reads key1, text1, key2,
            // text2.
            metadata = new LinkedHashMap(count);
            for (int i = 0; i != count; ++i) {
                metadata.put(
                        parcel.readString(),
                        BillboardText.CREATOR.createFromParcel(parcel));
            }
        }
        return new BillboardRichText(title, metadata);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BillboardRichText[size];
    }
}
