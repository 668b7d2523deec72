/*
 * Rebuilds a PdpProductMeasurementModule from a Parcel in a fixed order: optional default units,
 * two strings, an optional specification list, two optional string-keyed maps, and optional link
 * rich text. Each optional part is preceded by an int flag, where 0 means null, and each
 * collection also carries a count. The writer must use the same order and flags, or every later
 * read shifts.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDefaultUnits;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.MeasurementDimensionList;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PackedModelInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MeasurementModuleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        ArrayList all;
        LinkedHashMap linkedHashMap;
        LinkedHashMap linkedHashMap2;
        // Nested objects are read inline through their own CREATORs, not with readParcelable.
        MeasurementDefaultUnits defaultUnits = in.readInt() == 0 ? null : (MeasurementDefaultUnits) MeasurementDefaultUnits.CREATOR.createFromParcel(in);
        String string = in.readString();
        String string2 = in.readString();
        if (in.readInt() == 0) {
            all = null;
        } else {
            int size = in.readInt();
            all = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                all.add(Specification.CREATOR.createFromParcel(in));
            }
        }
        if (in.readInt() == 0) {
            linkedHashMap = null;
        } else {
            int size2 = in.readInt();
            // A LinkedHashMap keeps keys in parcel order. A repeated key overwrites the earlier
            // value while the loop still counts both.
            linkedHashMap = new LinkedHashMap(size2);
            for (int i2 = 0; i2 != size2; i2++) {
                linkedHashMap.put(in.readString(), MeasurementDimensionList.CREATOR.createFromParcel(in));
            }
        }
        if (in.readInt() == 0) {
            linkedHashMap2 = null;
        } else {
            int size3 = in.readInt();
            linkedHashMap2 = new LinkedHashMap(size3);
            for (int i3 = 0; i3 != size3; i3++) {
                linkedHashMap2.put(in.readString(), PackedModelInfo.CREATOR.createFromParcel(in));
            }
        }
        // The link rich text is read last because Java evaluates arguments left to right, after
        // every earlier statement has consumed its fields.
        return new PdpProductMeasurementModule(defaultUnits, string, string2, all, linkedHashMap, linkedHashMap2, in.readInt() == 0 ? null : (LinkRichText) LinkRichText.CREATOR.createFromParcel(in));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PdpProductMeasurementModule[size];
    }
}
