/*
 * Parcelable.Creator that rebuilds a VisualPoetPictureStructComponent from a Parcel by reading two
 * ImageComponents in sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetPictureStructComponent;

/// Creator for PictureStruct parcelable
public final class PictureStructCreator implements Parcelable.Creator {
  @Override
  public VisualPoetPictureStructComponent createFromParcel(Parcel parcel) {
    // Read order matters: the first ImageComponent read is the image and the second is the
    // thumbnail, so this must match the order they were written to the parcel.
    ImageComponent first = ImageComponent.CREATOR.createFromParcel(parcel);
    ImageComponent second = ImageComponent.CREATOR.createFromParcel(parcel);
    return new VisualPoetPictureStructComponent(first, second);
  }

  @Override
  public VisualPoetPictureStructComponent[] newArray(int size) {
    // Returns an array of the requested size with every slot null.
    return new VisualPoetPictureStructComponent[size];
  }
}
