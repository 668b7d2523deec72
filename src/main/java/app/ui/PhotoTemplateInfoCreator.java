/*
 * Rebuilds a PhotoTemplateInfo from a Parcel, reading nullable fields behind int presence flags
 * and passing them to the constructor in read order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.TemplateTextStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

import java.util.ArrayList;

public final class PhotoTemplateInfoCreator implements Parcelable.Creator<PhotoTemplateInfo> {
   public final PhotoTemplateInfo createFromParcel(Parcel parcel) {
      PhotoTemplateAsset asset = parcel.readInt() == 0 ? null : (PhotoTemplateAsset)PhotoTemplateAsset.CREATOR.createFromParcel(parcel);
      // CategoryInfo has no flag of its own and is read with this class's loader.
      CategoryInfo categoryInfo = (CategoryInfo)parcel.readParcelable(PhotoTemplateInfo.class.getClassLoader());
      SrcImageInfo srcImageInfo = parcel.readInt() == 0 ? null : (SrcImageInfo)SrcImageInfo.CREATOR.createFromParcel(parcel);
      // A flag of 0 gives a null Float rather than 0.
      Float floatValue = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
      boolean booleanValue = parcel.readInt() != 0;
      ArrayList list = null;
      // A flag of 0 gives a null list, which differs from a present list of size 0; that case
      // yields an empty list.
      if (parcel.readInt() != 0) {
         int size = parcel.readInt();
         list = new ArrayList(size);
         for (int i = 0; i != size; ++i) {
            list.add(TemplateTextStickerModel.CREATOR.createFromParcel(parcel));
         }
      }
      // The trailing string is read last, after the list, as the final constructor argument.
      return new PhotoTemplateInfo(asset, categoryInfo, srcImageInfo, floatValue, booleanValue, list, parcel.readString());
   }

   public final PhotoTemplateInfo[] newArray(int size) {
      return new PhotoTemplateInfo[size];
   }
}
