/*
 * Rebuilds an EffectDataTransport from a Parcel by reading six fields in a fixed order: effect id,
 * artist names, tag ids, compilation ids, boolean flags and biz tags. The order must match the
 * order the fields were written in, because a Parcel carries no field names.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EffectDataTransport;

import java.util.ArrayList;

public final class EffectDataTransportCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      String effectId = in.readString();
      ArrayList<String> artistNames = in.createStringArrayList();

      // A zero marker means a null list. Otherwise a size and then that many longs follow, so a
      // marker of 1 with a size of 0 gives an empty list rather than null.
      int tagCount = in.readInt();
      ArrayList<Long> tagIds = null;
      if (tagCount != 0) {
         int size = in.readInt();
         tagIds = new ArrayList<>(size);
         for (int k = 0; k != size; k = k + 1) {
            tagIds.add(in.readLong());
         }
      }

      ArrayList<String> compilationIds = in.createStringArrayList();

      int boolCount = in.readInt();
      ArrayList<Boolean> boolFlags = null;
      // Same marker, size and elements layout as the tag ids, but each element is an int.
      if (boolCount != 0) {
         int size = in.readInt();
         boolFlags = new ArrayList<>(size);
         for (int k = 0; k != size; k = k + 1) {
            // Each boolean is stored as an int, and any nonzero value reads as true.
            boolFlags.add(in.readInt() != 0);
         }
      }

      ArrayList<String> bizTags = in.createStringArrayList();
      return new EffectDataTransport(effectId, artistNames, tagIds, compilationIds, boolFlags, bizTags);
   }

   @Override
   public final Object[] newArray(int size) {
      return new EffectDataTransport[size];
   }
}
