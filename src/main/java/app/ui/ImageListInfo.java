package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * List of CubeImages, written as a list of bundles under key B.
 */
public final class ImageListInfo {
  private static final String KEY_IMAGE_LIST = "B";
  /**
   * The {@link CubeImage}s of the list
   */
  public final CubeList images;

  /**
   * @param ig A builder
   */
  public ImageListInfo(ImageListBuilder2 ig) {
    this.images = ig.images.build();
  }

  /**
   * Converts the instance to a {@link Bundle}
   */
  public final Bundle toBundle() {
    Bundle image = new Bundle();

    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString("A", null, image);
    }

    // With no images the key is omitted, not stored as an empty list.
    if (!this.images.isEmpty()) {
      ArrayList<Bundle> items = new ArrayList<Bundle>();
      for (CubeImage item : (CubeList<CubeImage>) this.images) {
        items.add(item.toBundle());
      }
      ViewUtils2.putBundleList(image, KEY_IMAGE_LIST, items);
    }

    return image;
  }
}
