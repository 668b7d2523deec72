/*
 * Message-channel listener that acts on only one event. Just before a message is dispatched, it
 * passes the message's method name to the shared cleaner, but only while the tag setting is
 * enabled. Every other callback has an empty body, covering connection, fetch, prefetch, queueing
 * and room lifecycle.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LiveSlardarTagSetting;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.SimpleEventListener;

import java.util.List;

public final class ImMessageEventListener extends SimpleEventListener {
   @Override
   public final void onConnectingWebSocket(int state) {
   }

   @Override
   public final void onDeduplicateInterceptorMessage(IMessage message) {
   }

   @Override
   public final void onDispatchMessage(IMessage message) {
   }

   @Override
   public final void onEnqueueMessage(List<IMessage> messages, List<IMessage> enqueued) {
   }

   @Override
   public final void onImFetchFailed(Throwable error) {
   }

   @Override
   public final void onImFetchStarted() {
   }

   @Override
   public final void onImFetchSucceeded() {
   }

   @Override
   public final void onImPrefetchFailed(Throwable error) {
   }

   @Override
   public final void onImPrefetchStarted() {
   }

   @Override
   public final void onImPrefetchSucceeded() {
   }

   @Override
   public final void onInterceptMessage(IMessage message) {
   }

   @Override
   public final void onPreDispatchMessage(IMessage message) {
      // Null messages and messages without a method name are skipped before the setting is read,
      // because the && stops at a null name.
      if (message != null) {
         String methodName = message.getMethodName();
         if (methodName != null && LiveSlardarTagSetting.INSTANCE.getCurrentValue().enable) {
            ((MessageCleaner) BroadcastCleaner.cleaner.getValue()).clean(methodName);
         }
      }
   }

   /**
    * The batch hook does nothing, so cleaning happens only through the per-message hook above.
    */
   @Override
   public final void onPreDispatchMessages(List<IMessage> messages) {
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void onRoomEntered() {
   }

   @Override
   public final void onSwitchToHttp(String reason) {
   }

   @Override
   public final void onWebSocketConnected() {
   }

   @Override
   public final void onWebSocketDisconnected() {
   }
}
