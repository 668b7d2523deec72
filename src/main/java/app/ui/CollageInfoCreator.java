/*
 * Rebuilds a CollageInfo from a Parcel by reading, in a fixed order, a string, an optional
 * SrcImageInfo, a CollageIntParam and a counted list of CollageInnerImageInfo; the read order must
 * match the write order, or every later field is read from the wrong position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam;

import java.util.ArrayList;

public final class CollageInfoCreator implements Parcelable.Creator<CollageInfo> {
   public final CollageInfo createFromParcel(Parcel parcel) {
      String text = parcel.readString();
      SrcImageInfo srcImageInfo;
      // An int flag of 0 means no SrcImageInfo was written; any other value means its fields
      // follow.
      if (parcel.readInt() == 0) {
         srcImageInfo = null;
      } else {
         srcImageInfo = (SrcImageInfo)SrcImageInfo.CREATOR.createFromParcel(parcel);
      }

      // CollageIntParam has no presence flag and is always read.
      CollageIntParam intParam = (CollageIntParam)CollageIntParam.CREATOR.createFromParcel(parcel);
      // The count precedes the items; a count of 0 yields an empty list, and a negative count
      // makes ArrayList throw IllegalArgumentException.
      int size = parcel.readInt();
      ArrayList list = new ArrayList(size);

      for(int i = 0; i != size; ++i) {
         list.add(CollageInnerImageInfo.CREATOR.createFromParcel(parcel));
      }

      return new CollageInfo(text, srcImageInfo, intParam, list);
   }

   public final CollageInfo[] newArray(int size) {
      return new CollageInfo[size];
   }
}
