/*
 * Turns a PictureStructMessage into a VisualPoetPictureStructComponent by converting its image and
 * thumbnail separately. An absent image or thumbnail is replaced by
 * ImageComponentFactory.createDefault() rather than passed on as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetPictureStructComponent;

/// Protocol conversion logic for PictureStruct
public final class PictureStructConverter {
  /// Convert PictureStruct proto to component
  public static VisualPoetPictureStructComponent toComponent(PictureStructMessage proto) {
    ImageComponent image = null;
    BaseImage baseImage = proto.image;
    if (baseImage == null) {
      image = ImageComponentFactory.createDefault();
    } else {
      image = ImageComponentConverter.convert(baseImage);
    }
    
    ImageComponent thumbnail = null;
    BaseImage baseThumbnail = proto.thumbnail;
    if (baseThumbnail == null) {
      thumbnail = ImageComponentFactory.createDefault();
    } else {
      thumbnail = ImageComponentConverter.convert(baseThumbnail);
    }
    
    // The constructor takes the image first and the thumbnail second, the same order
    // PictureStructCreator reads them from a Parcel.
    return new VisualPoetPictureStructComponent(image, thumbnail);
  }
}
