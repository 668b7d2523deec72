/*
 * Blocks consumption while GiftBanChecker reports the data channel as suspended: it calls
 * GiftBanChecker's suspend with the context and returns rejection code 19993. The join-enigma
 * scene is never blocked here.
 */
package app.ui;

public final class GiftSuspensionInterceptor extends ConsumeInterceptor {
   @Override
   public InterceptResult intercept(InterceptorInput<ConsumeRequest> input) {
      if (GiftBanChecker.isSuspended(this.dataChannel)
         && input.payload.input.sceneType != CoinConsumeSceneType.TYPE_JOIN_ENIGMA) {
         GiftBanChecker.suspend(this.context, this.dataChannel);
         return new RejectResult("consume_fail_gift_suspension", 19993);
      } else {
         return SuccessResult.INSTANCE;
      }
   }

   public GiftSuspensionInterceptor(InterceptorParams params) {
      super(params);
   }
}
