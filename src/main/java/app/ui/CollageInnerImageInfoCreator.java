/*
 * Rebuilds a CollageInnerImageInfo from a Parcel, reading an optional SrcImageInfo, then an
 * AIGCInfo, then a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;

public final class CollageInnerImageInfoCreator implements Parcelable.Creator<CollageInnerImageInfo> {
   public final CollageInnerImageInfo createFromParcel(Parcel parcel) {
      // Java evaluates the arguments left to right, which fixes the read order: the presence flag
      // and SrcImageInfo, then AIGCInfo through readParcelable with this class's loader, then the
      // string.
      return new CollageInnerImageInfo(parcel.readInt() == 0 ? null : (SrcImageInfo)SrcImageInfo.CREATOR.createFromParcel(parcel), (AIGCInfo)parcel.readParcelable(CollageInnerImageInfo.class.getClassLoader()), parcel.readString());
   }

   public final CollageInnerImageInfo[] newArray(int size) {
      return new CollageInnerImageInfo[size];
   }
}
