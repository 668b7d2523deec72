/*
 * Rebuilds an AppendixArea from a Parcel by reading a null flag, a count and that many
 * LogisticArea entries, in the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.AppendixArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;

import java.util.ArrayList;

public final class AppendixAreaCreator implements Parcelable.Creator<AppendixArea> {
  @Override public AppendixArea createFromParcel(Parcel in) {
    java.util.List<LogisticArea> appendixList;
    // A zero flag means the list was null, and no count follows it; a negative count makes the
    // ArrayList constructor throw.
    if (in.readInt()==0) {
      appendixList = null;
    } else {
      int size = in.readInt();
      appendixList = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        appendixList.add((LogisticArea)in.readParcelable(AppendixArea.class.getClassLoader()));
      }
    }
    return new AppendixArea(appendixList);
  }

  @Override public AppendixArea[] newArray(int size) {
    return new AppendixArea[size];
  }
}
