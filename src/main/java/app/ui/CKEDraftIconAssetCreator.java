/*
 * Rebuilds a CKEDraftIconAsset from a Parcel in a fixed order: two strings, then a nullable
 * Boolean and a nullable Integer, each preceded by a presence int, then a boolean stored as an
 * int, then a final int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconAsset;

public final class CKEDraftIconAssetCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String firstText = parcel.readString();
      String secondText = parcel.readString();
      Boolean flag;
      // A presence int of zero means null, and no value int follows it. For example, the ints 1, 0
      // give flag false, while a single 0 gives null.
      if (parcel.readInt() != 0) {
         flag = parcel.readInt() != 0;
      } else {
         flag = null;
      }

      Integer number;
      // Uses the same presence scheme. The ints 1, 7 give number 7, and a 0 gives null and
      // consumes only that one int.
      if (parcel.readInt() != 0) {
         number = parcel.readInt();
      } else {
         number = null;
      }

      // Arguments are evaluated left to right, so the boolean int is read before the last int.
      return new CKEDraftIconAsset(firstText, secondText, flag, number, parcel.readInt() != 0, parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new CKEDraftIconAsset[size];
   }
}
