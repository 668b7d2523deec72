/*
 * Rebuilds a CKEDraftIconInfo from a Parcel by reading two nested CKEDraftIconAsset records
 * through that type's CREATOR, then two strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconAsset;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo;

public final class CKEDraftIconInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Parcelable.Creator<CKEDraftIconAsset> creator = CKEDraftIconAsset.CREATOR;
      // Both assets are read from the same parcel in argument order, so the first asset's data
      // must come before the second's, and both must come before the strings.
      return new CKEDraftIconInfo(creator.createFromParcel(parcel), creator.createFromParcel(parcel), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new CKEDraftIconInfo[size];
   }
}
