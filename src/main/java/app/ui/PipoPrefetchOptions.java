/*
 * Carries a prefetch's status type, params, tag and job handle. The five-argument constructor uses
 * a bit mask to pick which arguments take defaults.
 */
package app.ui;

import java.util.Map;

public final class PipoPrefetchOptions {
   public final PrefetchStatus2 type;
   public final Map<String, Object> params;
   public final String tag;
   public final JobHandle job;

   public PipoPrefetchOptions() {
      // 31 sets every bit tested below, so type becomes NONE and params, tag and job become null.
      this(null, null, null, null, 31);
   }

   // Each set bit in defaults replaces the matching argument with its default value.
   public PipoPrefetchOptions(PrefetchStatus2 type, Map params, String tag, DeferredJobHandle job, int defaults) {
      if ((defaults & 1) != 0) {
         type = PrefetchStatus2.NONE;
      }

      if ((defaults & 2) != 0) {
         params = null;
      }

      if ((defaults & 4) != 0) {
         tag = null;
      }

      if ((defaults & 16) != 0) {
         job = null;
      }

      this.type = type;
      this.params = (Map<String, Object>)params;
      this.tag = tag;
      this.job = job;
   }
}
