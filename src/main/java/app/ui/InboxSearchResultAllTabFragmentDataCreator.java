/*
 * Parcelable creator that rebuilds InboxSearchResultAllTabFragmentData from a single int read from
 * the parcel, and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.inbox.search.InboxSearchResultAllTabFragmentData;

public final class InboxSearchResultAllTabFragmentDataCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new InboxSearchResultAllTabFragmentData(parcel.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new InboxSearchResultAllTabFragmentData[size];
  }
}
