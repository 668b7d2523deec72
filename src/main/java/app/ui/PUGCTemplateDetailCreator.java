/*
 * Rebuilds a PUGCTemplateDetail from a Parcel: two strings, an optional Long and then five
 * strings, read in the same order in which they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.cutsame.PUGCTemplateDetail;

public final class PUGCTemplateDetailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String first = in.readString();
      String second = in.readString();
      // A presence int of 0 gives a null Long; otherwise a long follows.
      Long longValue = in.readInt() == 0 ? null : Long.valueOf(in.readLong());
      String third = in.readString();
      String fourth = in.readString();
      String fifth = in.readString();
      String sixth = in.readString();
      String seventh = in.readString();
      // The constructor order differs from the read order: the Long is passed fifth, after the
      // fourth string.
      return new PUGCTemplateDetail(first, second, third, fourth, longValue, fifth, sixth, seventh);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PUGCTemplateDetail[size];
   }
}
