package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Event carrying a tab key to switch to; post and postSticky hand it to EventBus2 and return
 * itself.
 */
public final class TabSwitchEvent3 implements IEvent {
   public final String tabKey;

   public TabSwitchEvent3(String tabKey) {
      this.tabKey = tabKey;
   }

   @Override
   public final IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public final IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }
}
