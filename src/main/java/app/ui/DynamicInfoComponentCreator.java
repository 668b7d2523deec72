/*
 * Rebuilds a DynamicInfoComponent from a Parcel by reading its fields in a fixed order: six
 * strings, two ints, an optional location type, a counted string map and optional client info.
 * Each optional object is preceded by an int flag. A flag of 0 yields null, and any other value
 * hands the parcel to that type's own CREATOR. Reads must mirror the writer's order exactly, or
 * every later field is read from the wrong position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicCardClientInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicUiLocationType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicInfoComponentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String cardKey = parcel.readString();
        String schema = parcel.readString();
        String cardTemplate = parcel.readString();
        String rawData = parcel.readString();
        String businessType = parcel.readString();
        String businessId = parcel.readString();
        int defaultHeight = parcel.readInt();
        int defaultWidth = parcel.readInt();
        DynamicUiLocationType uiLocationType = parcel.readInt() == 0
                ? null
                : (DynamicUiLocationType) DynamicUiLocationType.CREATOR.createFromParcel(parcel);
        // The map is stored as a count followed by key and value string pairs. A count of 0 gives
        // an empty map, and a negative count makes the LinkedHashMap constructor throw. A repeated
        // key keeps only its last value.
        int size = parcel.readInt();
        Map<String, String> bizParams = new LinkedHashMap<>(size);
        int index = 0;
        while (index != size) {
            bizParams.put(parcel.readString(), parcel.readString());
            index++;
        }
        DynamicCardClientInfoComponent clientInfo = parcel.readInt() == 0
                ? null
                : (DynamicCardClientInfoComponent) DynamicCardClientInfoComponent.CREATOR.createFromParcel(parcel);
        return new DynamicInfoComponent(
                cardKey,
                schema,
                cardTemplate,
                rawData,
                businessType,
                businessId,
                defaultHeight,
                defaultWidth,
                uiLocationType,
                bizParams,
                clientInfo
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new DynamicInfoComponent[size];
    }
}
