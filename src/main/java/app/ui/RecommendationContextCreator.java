/*
 * Android Parcelable creator that rebuilds RecommendationContext from a string list followed by an
 * optional string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class RecommendationContextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        ArrayList<String> products = input.createStringArrayList();
        HashMap<String, String> data;
        // A 0 int marks a null map. Otherwise a size follows, then that many key and value string
        // pairs.
        if (input.readInt() == 0) {
            data = null;
        } else {
            int size = input.readInt();
            // LinkedHashMap keeps entries in parcel order, and a duplicate key keeps the later
            // value. A negative size makes this constructor throw IllegalArgumentException.
            data = new LinkedHashMap<>(size);
            for (int i = 0; i != size; ++i) {
                data.put(input.readString(), input.readString());
            }
        }
        return new RecommendationContext(products, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecommendationContext[size];
    }
}
