package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * An image given by its URI and size
 */
public final class CubeImage {
  /**
   * These short keys are the stored format, so a reader of this bundle must use the same strings,
   * and renaming a constant changes what is written.
   */
  private static final String KEY_VERTICAL_BIAS_HINT = "E";
  private static final String KEY_HORIZONTAL_BIAS_HINT = "F";
  private static final String KEY_CONTENT_DESCRIPTION = "D";
  private static final String KEY_IMAGE_URI = "A";
  private static final String KEY_WIDTH = "B";
  private static final String KEY_HEIGHT = "C";
  /** The image URI */
  public final Uri imageUri;
  /** The image width */
  public final int width;
  /** The image height */
  public final int height;
  /**
   * @param ip A builder
   */
  public CubeImage(CubeImageBuilder ip) {
    imageUri = ip.imageUri;
    width = ip.width;
    height = ip.height;
  }

  /**
   * Converts the instance to a {@link Bundle}
   */
  public final Bundle toBundle() {
    Bundle image = new Bundle();
    // A null URI leaves the key absent instead of storing null.
    if (imageUri != null) {
      ViewUtils2.putUri(image, KEY_IMAGE_URI, imageUri);
    }
    image.putInt(KEY_WIDTH, width);
    image.putInt(KEY_HEIGHT, height);
    // Both bias hints are always written as 0.
    image.putInt(KEY_VERTICAL_BIAS_HINT, (int) 0);
    image.putInt(KEY_HORIZONTAL_BIAS_HINT, (int) 0);
    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString(KEY_CONTENT_DESCRIPTION, null, image);
    }
    return image;
  }
}
