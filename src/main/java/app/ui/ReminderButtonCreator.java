/*
 * Parcelable creator that rebuilds a ReminderButton from two ints, two Icons and two strings, read
 * in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton;

public final class ReminderButtonCreator implements Parcelable.Creator<ReminderButton> {
  @Override
  public final ReminderButton createFromParcel(Parcel parcel) {
    // The Icons use ReminderButton's class loader to resolve their concrete class, and an icon
    // written as null comes back null.
    return new ReminderButton(parcel.readInt(), parcel.readInt(), (Icon) parcel.readParcelable(ReminderButton.class.getClassLoader()), (Icon) parcel.readParcelable(ReminderButton.class.getClassLoader()), parcel.readString(), parcel.readString());
  }

  @Override
  public final ReminderButton[] newArray(int i) {
    return new ReminderButton[i];
  }
}
