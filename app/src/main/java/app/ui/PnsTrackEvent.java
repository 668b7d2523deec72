/*
 * Immutable event carrying a name, category, value, count, JSON extras and tag, published through
 * EventBus2. post and postSticky both return this same instance so calls can be chained;
 * postSticky goes through EventBus2's sticky path instead.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import org.json.JSONObject;

public final class PnsTrackEvent implements IEvent {
   public final String name;
   public final int count;
   public final String value;
   public final JSONObject extras;
   public final String category;
   public final String tag;

   public PnsTrackEvent(String name, String category, String value, int count, JSONObject extras, String tag) {
      this.name = name;
      this.category = category;
      this.value = value;
      this.count = count;
      this.extras = extras;
      this.tag = tag;
   }

   @Override
   public IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }
}
