/*
 * Rebuilds a QuotePicturePreviewComponent from a Parcel: first a string, then six optional values,
 * a long and five nested components, each preceded by an int flag. The arguments are evaluated
 * left to right, so this order must mirror the writer exactly. A flag read out of place would
 * shift every read after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewIconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QuotePicturePreviewComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TTLComponent;

public final class QuotePicturePreviewComponentCreator implements Parcelable.Creator {
   /**
    * For example, a 0 flag before the image gives a null image, and the next int read is the icon
    * type's flag; the TTL test is written the other way round but means the same thing.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // A zero flag before an optional value marks it as absent.
      return new QuotePicturePreviewComponent(parcel.readString(),
              parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
              (ImageComponent) (parcel.readInt() == 0 ? null : ImageComponent.CREATOR.createFromParcel(parcel)),
              (IconTypeComponent) (parcel.readInt() == 0 ? null : IconTypeComponent.CREATOR.createFromParcel(parcel)),
              (PreviewIconTypeComponent) (parcel.readInt() == 0 ? null
              : PreviewIconTypeComponent.CREATOR.createFromParcel(parcel)),
              (ActionLinkComponent) (parcel.readInt() == 0 ? null
              : ActionLinkComponent.CREATOR.createFromParcel(parcel)),
              (TTLComponent) (parcel.readInt() != 0 ? TTLComponent.CREATOR.createFromParcel(parcel) : null));
   }

   @Override
   public final Object[] newArray(int size) {
      return new QuotePicturePreviewComponent[size];
   }
}
