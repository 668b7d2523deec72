/*
 * Parcelable creator that rebuilds InboxSearchResultFragmentData by reading an int and then a
 * string; the parcel must have been written in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultFragmentData;

public final class InboxSearchResultFragmentDataCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new InboxSearchResultFragmentData(parcel.readInt(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new InboxSearchResultFragmentData[size];
  }
}
