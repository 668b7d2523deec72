/*
 * Casts each received value to FollowPair, so any other type fails the cast. It wraps the value in
 * a FollowPairEvent and posts it on the EventBus10 instance inside a named trace span.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class MultiGuestFollowConsumer<T> implements Consumer2 {
   public static final MultiGuestFollowConsumer INSTANCE = new MultiGuestFollowConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("MultiGuestV3GuestMaskControllerV2@1395.follow$1");
      FollowPair pair = (FollowPair)value;
      EventBus10.getInstance().post(new FollowPairEvent(pair));
      TraceLogger.end("MultiGuestV3GuestMaskControllerV2@1395.follow$1");
   }
}
