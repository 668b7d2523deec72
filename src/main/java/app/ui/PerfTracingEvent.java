/*
 * Base description of a performance event: name, extra id, sample rate and the ReportSource that
 * picks the report route; toString joins name and extra id with an underscore.
 */
package app.ui;

public abstract class PerfTracingEvent {
   public final String extraId;
   public final String name;
   public final float sampleRate;
   public final ReportSource source;

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append(this.name);
      builder.append('_');
      builder.append(this.extraId);
      return StringBuilderUtils.buildString(builder);
   }

   public PerfTracingEvent(String name, String extraId, float sampleRate, ReportSource source) {
      this.name = name;
      this.extraId = extraId;
      this.sampleRate = sampleRate;
      this.source = source;
   }

   public float getSampleRate() {
      return this.sampleRate;
   }

   // The mask selects which arguments fall back to their defaults.
   public PerfTracingEvent(String name, String extraId, ReportSource source, int mask) {
      // Bit 2 replaces extraId with an empty string, bit 4 sets the rate to 1.0 and bit 8 forces
      // TEA; without bit 4 the rate is 0.0. Example: mask 12 keeps the extraId, sets rate 1.0 and
      // uses TEA.
      this(name, (mask & 2) != 0 ? "" : extraId, (mask & 4) != 0 ? 1.0F : 0.0F, (mask & 8) != 0 ? ReportSource.TEA : source);
   }
}
