/*
 * Contract for an object that reports whether it has images and returns them as a list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import java.util.List;

public abstract interface ImageSource3 {
   boolean hasImages();

   List<BaseImage> getImages();
}
