/*
 * Response source that, on subscribe, submits its event name, keys, group and params to
 * I18nVersionStore and then emits success with value 1. If submit throws, no success is emitted.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class PipoPrefetchSubscriber implements ResponseSource {
   public final String eventName;
   public final Map params;
   public final List keys;
   public final String group;

   public PipoPrefetchSubscriber(String eventName, List keys, String group, Map params) {
      this.eventName = eventName;
      this.params = params;
      this.keys = keys;
      this.group = group;
   }

   @Override
   public final void subscribe(ResolveEmitter emitter) {
      String eventName = this.eventName;
      Map params = this.params;
      I18nVersionStore.submit(eventName, this.keys, this.group, params);
      emitter.onSuccess(1);
   }
}
