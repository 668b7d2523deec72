package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * imageUrl starts as "" rather than null.
 */
public final class WallpaperImageState {
   @FieldName("image_url")
   public String imageUrl = "";
}
