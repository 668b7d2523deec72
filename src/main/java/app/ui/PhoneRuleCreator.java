/*
 * Parcelable.Creator for PhoneRule. Each parcel is read through PhoneRule's Parcel constructor,
 * and newArray returns a PhoneRule array of the given size with null elements.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.biz.wallet.network.model.PhoneRule;

public final class PhoneRuleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PhoneRule(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneRule[size];
    }
}
