/*
 * Rebuilds an ImageComponent from a Parcel. Java evaluates the constructor arguments left to
 * right, so the reads come as a string list, two strings, an int-flagged optional resolution,
 * another string, then an icon type component.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

public final class ImageComponentCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // A zero flag yields a null resolution and reads none of its fields.
      return new ImageComponent(parcel.createStringArrayList(), parcel.readString(), parcel.readString(),
              (ResolutionComponent) (parcel.readInt() == 0 ? null
              : ResolutionComponent.CREATOR.createFromParcel(parcel)), parcel.readString(),
              IconTypeComponent.CREATOR.createFromParcel(parcel));
   }

   @Override
   public final Object[] newArray(int size) {
      return new ImageComponent[size];
   }
}
