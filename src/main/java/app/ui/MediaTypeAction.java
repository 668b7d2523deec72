package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaTypeAction extends LambdaBase implements Function1 {
   public final int mediaType;
   public final SubscriptionData subscription;
   public final String userId;

   @Override
   public final Object invoke(Object arg) {
      AuxStreamSubscribeType subscribeType;
      // Code 1 means video only and 2 audio only. Codes 0 and 3, and anything else, fall back to
      // All.
      switch (this.mediaType) {
         case 0:
         case 3:
            subscribeType = AuxStreamSubscribeType.All;
            break;
         case 1:
            subscribeType = AuxStreamSubscribeType.OnlyVideo;
            break;
         case 2:
            subscribeType = AuxStreamSubscribeType.OnlyAudio;
            break;
         default:
            subscribeType = AuxStreamSubscribeType.All;
      }

      // The subscribe type is set per user; no stream id is passed, unlike ApplyMediaTypeAction.
      this.subscription.linker.setAuxStreamSubscribeType(this.userId, subscribeType);
      return Unit.INSTANCE;
   }

   public MediaTypeAction(int mediaType, SubscriptionData subscription, String userId) {
      super(1);
      this.mediaType = mediaType;
      this.subscription = subscription;
      this.userId = userId;
   }
}
