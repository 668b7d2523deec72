/*
 * Rebuilds BulletinEmojiDetailFragmentData from a Parcel and makes typed arrays of it for
 * Android's Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinEmojiDetailFragmentData;

public final class BulletinEmojiDetailFragmentDataCreator implements Parcelable.Creator {
   public Object createFromParcel(Parcel parcel) {
      // Reads must follow the exact order the data was written: two longs, a string, two ints,
      // then the flag. The constructor takes the two ints first.
      long firstLong = parcel.readLong();
      long secondLong = parcel.readLong();
      String text = parcel.readString();
      int firstInt = parcel.readInt();
      int secondInt = parcel.readInt();
      // Any nonzero int decodes as true.
      boolean flag = parcel.readInt() != 0;
      return new BulletinEmojiDetailFragmentData(firstInt, secondInt, firstLong, secondLong, text, flag);
   }

   public Object[] newArray(int size) {
      return new BulletinEmojiDetailFragmentData[size];
   }
}
