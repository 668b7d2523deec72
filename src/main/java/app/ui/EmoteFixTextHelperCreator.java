/*
 * Rebuilds an EmoteFixTextHelper from a parcel by reading a typed list of EmoteText, then
 * recordInputIndex, then recordLength; the writer must use the same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.performance.emote.EmoteFixTextHelper;

import java.util.ArrayList;

public final class EmoteFixTextHelperCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        EmoteFixTextHelper obj = new EmoteFixTextHelper();
        ArrayList arrayList = parcel.createTypedArrayList(EmoteFixTextHelper.EmoteText.CREATOR);
        // createTypedArrayList yields null when a null list was written; found elements are
        // appended to textList rather than replacing it.
        if (arrayList instanceof ArrayList && arrayList != null) {
            obj.textList.addAll(arrayList);
        }
        obj.recordInputIndex = parcel.readInt();
        obj.recordLength = parcel.readInt();
        return obj;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoteFixTextHelper[size];
    }
}
