/*
 * Rebuilds a DeductibleVoucherReminder from a Parcel by reading three strings and then an optional
 * VoucherCountdown, strictly in the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DeductibleVoucherReminder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown;

public final class DeductibleVoucherReminderCreator implements Parcelable.Creator<DeductibleVoucherReminder> {
  @Override public DeductibleVoucherReminder createFromParcel(Parcel in) {
    String icon = in.readString();
    String tips = in.readString();
    String buttonText = in.readString();
    VoucherCountdown countdown;
    // The int flag marks presence: zero means null, and otherwise the countdown's fields follow
    // inline and are read by its own CREATOR, not by readParcelable.
    if (in.readInt()==0) {
      countdown = null;
    } else {
      countdown = VoucherCountdown.CREATOR.createFromParcel(in);
    }
    return new DeductibleVoucherReminder(icon, tips, buttonText, countdown);
  }

  @Override public DeductibleVoucherReminder[] newArray(int size) {
    return new DeductibleVoucherReminder[size];
  }
}
