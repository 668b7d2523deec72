/*
 * Holds the position, size, opacity, scale and stacking value of a genius element as a mutable
 * value object. It can be built from explicit values or from a bit mask that substitutes fixed
 * values. copy duplicates it, toRect turns the box into an Android Rect, and equals, hashCode and
 * toString cover all eight fields.
 */
package app.ui;

import android.graphics.Rect;

public final class GeniusLocation {
   /**
    * Every field except scaleX and scaleY can be reassigned, which changes hashCode, so a location
    * should not be mutated while it is a key in a hash map or set.
    */
   public int x;
   public int y;
   public int width;
   public int height;
   public float alpha;
   public final float scaleX;
   public final float scaleY;
   public float zorder;

   public GeniusLocation(int x, int y, int width, int height, float alpha, float scaleX, float scaleY, float zorder) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.alpha = alpha;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.zorder = zorder;
   }

   // Bits 0x10, 0x20, 0x40 and 0x80 of the mask select defaults for alpha, scaleX, scaleY and zorder.
   public GeniusLocation(int x, int y, int width, int height, float alpha, float zorder, int mask) {
      // No scale values come from the caller: scaleX and scaleY are 1 when their bit is set and 0
      // otherwise. Example: mask 0x30 gives alpha 1, scaleX 1, scaleY 0 and the passed zorder,
      // while mask 0x80 forces zorder to 0 and keeps the passed alpha.
      this(x, y, width, height, (mask & 0x10) != 0 ? 1.0F : alpha, (mask & 0x20) != 0 ? 1.0F : 0.0F,
            (mask & 0x40) != 0 ? 1.0F : 0.0F, (mask & 0x80) != 0 ? 0.0F : zorder);
   }

   /**
    * Returns a separate instance, so the copy can be moved or resized without affecting this one.
    */
   public final GeniusLocation copy() {
      return new GeniusLocation(this.x, this.y, this.width, this.height, this.alpha, this.scaleX, this.scaleY, this.zorder);
   }

   /**
    * Right and bottom are the far edges; x 10 with width 30 gives left 10 and right 40.
    */
   public final Rect toRect() {
      int left = this.x;
      int top = this.y;
      return new Rect(left, top, left + this.width, top + this.height);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof GeniusLocation)) {
         return false;
      }
      GeniusLocation other = (GeniusLocation)o;
      if (this.x != other.x) {
         return false;
      }
      if (this.y != other.y) {
         return false;
      }
      if (this.width != other.width) {
         return false;
      }
      if (this.height != other.height) {
         return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
      // the floatToIntBits values used in hashCode.
      if (Float.compare(this.alpha, other.alpha) != 0) {
         return false;
      }
      if (Float.compare(this.scaleX, other.scaleX) != 0) {
         return false;
      }
      if (Float.compare(this.scaleY, other.scaleY) != 0) {
         return false;
      }
      return Float.compare(this.zorder, other.zorder) == 0;
   }

   @Override
   public final int hashCode() {
      return ((((((this.x * 31 + this.y) * 31 + this.width) * 31 + this.height) * 31 + Float.floatToIntBits(this.alpha)) * 31
            + Float.floatToIntBits(this.scaleX)) * 31 + Float.floatToIntBits(this.scaleY)) * 31 + Float.floatToIntBits(this.zorder);
   }

   @Override
   public final String toString() {
      return "Location(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height
            + ", alpha=" + this.alpha + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", zorder=" + this.zorder + ')';
   }
}
