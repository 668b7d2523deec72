/*
 * Rebuilds PdpBottomArea from a Parcel by reading its seven constructor values in a fixed order: a
 * string, a button-id list, a string-keyed element map, a LinkRichText, a second string, extra
 * info and a map of interest entries. Each of the optional parts is preceded by an int flag, where
 * zero means null. Collections then give their size before their items. Nested values are decoded
 * by their own CREATORs, so the sequence must match how the parcel was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomArea;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonAreaIdV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.view.btninterest.model.SeaPdpBottomBtnInterest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PdpBottomAreaCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        // i is used only as the counter of the last map loop.
        int i = 0;
        ArrayList arrayList = null;
        // A flag of zero leaves the list null rather than empty; otherwise the next int is the
        // element count, and a count of 0 gives an empty list.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i2 = 0; i2 != readInt; i2++) {
                arrayList.add(PdpButtonAreaIdV2.CREATOR.createFromParcel(parcel));
            }
        }
        LinkedHashMap linkedHashMap = null;
        // Each entry is a string key followed directly by an element, with no per-value flag, so
        // no key here maps to null.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            linkedHashMap = new LinkedHashMap(readInt2);
            for (int i3 = 0; i3 != readInt2; i3++) {
                linkedHashMap.put(parcel.readString(), PdpBottomAreaElem.CREATOR.createFromParcel(parcel));
            }
        }
        LinkRichText linkRichText = null;
        if (parcel.readInt() != 0) {
            linkRichText = (LinkRichText) LinkRichText.CREATOR.createFromParcel(parcel);
        }
        String readString2 = parcel.readString();
        PdpButtonAreaExtraInfo createFromParcel = (PdpButtonAreaExtraInfo) (parcel.readInt() == 0 ? null : PdpButtonAreaExtraInfo.CREATOR.createFromParcel(parcel));
        LinkedHashMap linkedHashMap2 = null;
        if (parcel.readInt() != 0) {
            int readInt3 = parcel.readInt();
            linkedHashMap2 = new LinkedHashMap(readInt3);
            while (i != readInt3) {
                // Unlike the element map, each value here has its own presence flag, so a key may
                // map to null.
                linkedHashMap2.put(parcel.readString(), parcel.readInt() == 0 ? null : SeaPdpBottomBtnInterest.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        return new PdpBottomArea(readString, arrayList, linkedHashMap, linkRichText, readString2, createFromParcel, linkedHashMap2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PdpBottomArea[i];
    }
}
