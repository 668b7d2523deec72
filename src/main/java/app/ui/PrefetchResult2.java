/*
 * Holds a prefetch result in final fields: status type, params and tag. The params map is stored
 * exactly as passed.
 */
package app.ui;

import java.util.Map;

public final class PrefetchResult2 {
   public final PrefetchStatus2 type;
   public final Map<String, Object> params;
   public final String tag;

   public PrefetchResult2(PrefetchStatus2 type, Map<String, ? extends Object> params, String tag) {
      this.type = type;
      this.params = (Map<String, Object>)params;
      this.tag = tag;
   }
}
