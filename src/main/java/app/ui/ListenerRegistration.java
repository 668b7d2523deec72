/*
 * Pairs a named LinkMicMessageListener with its provider and an open/closed gate, which
 * ClearChannelsAction closes when channels are torn down.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMessageListener;

public final class ListenerRegistration {
   public final LinkMicRequestContext logTag;
   public final String name;
   public final LinkMicMessageListener listener;
   public final PreconnectGate gate;

   public ListenerRegistration(LinkMicStatusProvider provider, String name, LinkMicMessageListener listener) {
      super();
      this.logTag = provider;
      this.name = name;
      this.listener = listener;
      // Each registration starts open (false). Teardown flips the gate to true.
      this.gate = new PreconnectGate(false);
   }
}
