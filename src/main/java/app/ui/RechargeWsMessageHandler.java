/*
 * Singleton that listens for one kind of recharge message on the live connection and passes each
 * message to a WsMessageRunnable. register must run before any messages arrive; it adds this
 * object as both a state listener and a subscriber. Each message runs at once on the calling
 * thread or, when the delay setting is positive, is posted to the main handler after that many
 * milliseconds.
 */
package app.ui;

import app.lambda.WsMessageRunnable;

import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeWSDelaySetting;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import kotlin.Unit;

import org.json.JSONObject;

public final class RechargeWsMessageHandler implements WsMessageListener, WsStateListener {
   /**
    * Volatile, and set only inside the synchronized register, so concurrent calls subscribe at
    * most once.
    */
   public static volatile boolean registered;
   public static final RechargeWsMessageHandler INSTANCE = new RechargeWsMessageHandler();
   public static final String TAG = RechargeWsMessageHandler.class.getSimpleName();

   public final synchronized void register() {
      if (!registered) {
         LiveConnectionHolder holder = LiveConnectionHolder.INSTANCE;
         holder.addStateListener(this);
         holder.subscribe(50331743, 503317431, this);
         registered = true;
      }
   }

   @Override
   public final void onMessage(WsChannelMsg msg) {
      try {
         long postDelayMs = LiveRechargeWSDelaySetting.INSTANCE.getValue();
         WsMessageRunnable runnable = new WsMessageRunnable(msg, 74);
         // A delay of 0 or below runs the message synchronously instead of posting it.
         if (postDelayMs > 0L) {
            MainHandlerHolder.postDelayed(postDelayMs, runnable);
         } else {
            runnable.run();
         }
         RunResult.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         // Failures while reading the setting, building, posting or running inline are caught and
         // wrapped, and the wrapper is discarded, so they do not reach the connection.
         RunResult.constructor_impl(new RunResultFailure(e));
      }
   }

   @Override
   public final void onError(ConnectEvent error, JSONObject message) {
      // Connection errors are only logged; the message JSON is ignored.
      Logger26.log(TAG, error.toString());
   }
}
