/*
 * Acts as both an effect interceptor and a message listener: registered EffectMessageListeners
 * receive message 41 when the optional filter allows it, while interception only passes the action
 * on down the chain at the default priority.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EffectChannelListener4 implements EffectInterceptor, AigcMessageListener {
   public final Function0<Boolean> filter;
   public final List<EffectMessageListener> messageListeners;

   public EffectChannelListener4(Function0<Boolean> filter) {
      this.filter = filter;
      this.messageListeners = new ArrayList();
   }

   public final void addListener(EffectMessageListener listener) {
      this.messageListeners.add(listener);
   }

   @Override
   public final void onMessageReceived(int msg, int p1, int p2, String dataStr) {
      Function0<Boolean> filter = this.filter;
      // A null filter lets every message through; otherwise a false result drops the message
      // before any logging or dispatch.
      if (filter != null && !((Boolean) filter.invoke()).booleanValue()) {
         return;
      }
      // 41：交互消息
      if (msg == 41) {
         String log = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("EffectChannelListener INTERACTION msg: ").append(msg).append(" , ").append(p1).append(" , ").append(p2).append(" , ").append(dataStr));
         ToolsLog.info(log);
         for (EffectMessageListener listener : messageListeners) {
            if (listener.accepts(msg, p1, p2, dataStr)) {
               // The data string is needed only once some listener accepts the message; if it is
               // null, this throws and later listeners get nothing.
               if (dataStr == null) {
                  throw new IllegalArgumentException("Required value was null.".toString());
               }
               listener.onMessage(p2, dataStr);
            }
         }
      }
   }
   @Override
   public final StickerHandleResult intercept(EffectChain chain, PanelAction2 action) {
      return chain.process(action);
   }
   @Override
   public final int getPriority() {
      return InterceptorPriorities.defaultPriority();
   }
}
