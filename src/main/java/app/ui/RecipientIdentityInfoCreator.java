/*
 * Parcelable creator that rebuilds a RecipientIdentityInfo from nine values read in constructor
 * order: strings, two Icons, an optional VerificationMode and an optional Integer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RecipientIdentityInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VerificationMode;

public final class RecipientIdentityInfoCreator implements Parcelable.Creator<RecipientIdentityInfo> {
  @Override
  public final RecipientIdentityInfo createFromParcel(Parcel parcel) {
    // VerificationMode is read as its enum name after a flag, so a name with no matching constant
    // makes valueOf throw IllegalArgumentException; the Integer is a flag followed by its value.
    return new RecipientIdentityInfo(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : VerificationMode.valueOf(parcel.readString()), (Icon) parcel.readParcelable(RecipientIdentityInfo.class.getClassLoader()), parcel.readString(), (Icon) parcel.readParcelable(RecipientIdentityInfo.class.getClassLoader()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
  }

  @Override
  public final RecipientIdentityInfo[] newArray(int i) {
    return new RecipientIdentityInfo[i];
  }
}
