package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyMediaTypeAction extends LambdaBase implements Function1 {
   public final int mediaType;
   public final SubscriptionData subscription;
   public final String userId;
   public final String streamId;

   @Override
   public final Object invoke(Object arg) {
      AuxStreamSubscribeType subscribeType;
      // Code 1 subscribes to video only and 2 to audio only. Codes 0 and 3, and any unknown code,
      // subscribe to both.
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

      // This updates the subscription of one stream, named by streamId, for the user.
      this.subscription.linker.updateAuxStreamSubscription(this.userId, this.streamId, subscribeType);
      return Unit.INSTANCE;
   }

   public ApplyMediaTypeAction(int mediaType, SubscriptionData subscription, String userId, String streamId) {
      super(1);
      this.mediaType = mediaType;
      this.subscription = subscription;
      this.userId = userId;
      this.streamId = streamId;
   }
}
