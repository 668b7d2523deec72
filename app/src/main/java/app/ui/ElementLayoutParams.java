/*
 * Immutable position, size and rotation value with field-by-field equality and a matching hash, so
 * equal values can be matched as map keys or compared for changes.
 */
package app.ui;

public final class ElementLayoutParams {

   public final float x;
   public final float y;
   public final int size;
   public final float rotation;

   /**
    * Takes rotation before size, which is not the order the fields are declared in.
    */
   public ElementLayoutParams(float x, float y, float rotation, int size) {
      this.x = x;
      this.y = y;
      this.size = size;
      this.rotation = rotation;
   }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in x, y, size, rotation order; e.g. x=0, y=0,
        // size=1, rotation=0 gives ((0*31+0)*31+1)*31+0 = 31, and overflow wraps silently.
        return (((Float.floatToIntBits(x) * 31 + Float.floatToIntBits(y)) * 31 + size) * 31 + Float.floatToIntBits(rotation));
    }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ElementLayoutParams) {
              ElementLayoutParams params = (ElementLayoutParams)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // the floatToIntBits values that hashCode uses.
            if (Float.compare(this.x, params.x) == 0 && Float.compare(this.y, params.y) == 0 && this.size == params.size && Float.compare(this.rotation, params.rotation) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public String toString() {
      return StringBuilderPool.release(StringBuilderPool.obtain()
            .append((CharSequence)"LayoutParams(")
            .append((CharSequence)"x=")
            .append(this.x)
            .append((CharSequence)", ")
            .append((CharSequence)"y=")
            .append(this.y)
            .append((CharSequence)", ")
            .append((CharSequence)"size=")
            .append(this.size)
            .append((CharSequence)", ")
            .append((CharSequence)"rotation=")
            .append(this.rotation)
            .append((CharSequence)")"));
   }
}
