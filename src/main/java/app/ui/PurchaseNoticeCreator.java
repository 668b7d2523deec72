/*
 * Parcelable creator that rebuilds a PurchaseNotice from a string, an optional int and an optional
 * nested PopupPrompt, with each optional value preceded by an int presence flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupPrompt;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseNotice;

public final class PurchaseNoticeCreator implements Parcelable.Creator<PurchaseNotice> {
  @Override
  public final PurchaseNotice createFromParcel(Parcel source) {
    // Reads happen left to right: string, flag, int, flag, PopupPrompt. A flag of 0 gives null and
    // skips the value, while any other flag reads it, so the sequence 0 then 1 gives a null int
    // and a prompt from PopupPrompt.CREATOR. The nested prompt consumes its own two strings from
    // the same parcel.
    return new PurchaseNotice(source.readString(), ((source.readInt() == 0) ? null : source.readInt()), (PopupPrompt) ((source.readInt() == 0) ? null : PopupPrompt.CREATOR.createFromParcel(source)));
  }

  @Override
  public final PurchaseNotice[] newArray(int size) {
    return new PurchaseNotice[size];
  }
}
