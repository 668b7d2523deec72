/*
 * Reads a ContactSelectorTagFragmentData from a Parcel as a single string, and creates typed
 * arrays of it for Parcel's array reads.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorTagFragmentData;

public final class ParcelCreator3 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ContactSelectorTagFragmentData(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ContactSelectorTagFragmentData[i];
    }
}
