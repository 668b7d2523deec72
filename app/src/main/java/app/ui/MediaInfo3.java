/*
 * Describes a media item as an identifier, pixel width and height, and a duration, along with a
 * zero default constant.
 */
package app.ui;

public abstract class MediaInfo3 {
   public static final int DEFAULT_VALUE = 0;

   public abstract String getId();

   public abstract int getWidth();

   public abstract int getHeight();

   public abstract long getDuration();
}
