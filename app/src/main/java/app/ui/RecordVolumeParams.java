/*
 * Immutable pair of a recording volume and an optional decibel range, with equality defined by the
 * volume alone.
 */
package app.ui;

public final class RecordVolumeParams {

   public final float volume;
   public final Double dbRange;


   public RecordVolumeParams(float volume, Double dbRange) {
      this.volume = volume;
      this.dbRange = dbRange;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("RecordParams(volume=");
      builder.append(this.volume);
      builder.append(", dbRange=");
      builder.append(this.dbRange);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   @Override
   public final int hashCode() {
      // Only volume feeds the hash, which matches equals. floatToIntBits and Float.compare agree
      // that NaN equals NaN and that 0.0f differs from -0.0f, so equal objects always hash alike.
      return Float.floatToIntBits(this.volume);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof RecordVolumeParams)) {
         return false;
      }

      // dbRange is ignored here, so volume 0.5 with dbRange 10.0 equals volume 0.5 with dbRange
      // null.
      return Float.compare(this.volume, ((RecordVolumeParams)other).volume) == 0;
   }
}
