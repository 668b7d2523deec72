/*
 * Rebuilds RichContentDependRes objects from a Parcel by reading two strings in order, so the
 * writer must write them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.RichContentDependRes;

public final class RichContentDependResCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new RichContentDependRes(in.readString(), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new RichContentDependRes[size];
   }
}
