/*
 * A Parcelable creator that rebuilds a LayoutItemMedia from a parcel. It reads media type, media
 * source, path, time speed, four ints and an AIGC info in that fixed order, loading each
 * parcelable with LayoutItemMedia's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

public final class LayoutItemMediaCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      LayoutMediaType mediaType = (LayoutMediaType) parcel.readParcelable(LayoutItemMedia.class.getClassLoader());
      LayoutMediaSource mediaSource = (LayoutMediaSource) parcel.readParcelable(LayoutItemMedia.class.getClassLoader());
      String path = parcel.readString();
      TimeSpeedModelExtension timeSpeed = (TimeSpeedModelExtension) parcel.readParcelable(LayoutItemMedia.class.getClassLoader());
      // Java evaluates the four readInt calls left to right as arguments, so their order must
      // match the order the writer used. Reordering them would swap the int fields silently.
      return new LayoutItemMedia(mediaType, mediaSource, path, timeSpeed, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (AIGCInfo)parcel.readParcelable(LayoutItemMedia.class.getClassLoader()));
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns a typed array of the requested size with every slot null.
      return new LayoutItemMedia[size];
   }
}
