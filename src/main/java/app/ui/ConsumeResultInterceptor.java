/*
 * Runs the subclass hook only when the context's result is an ErrorResult; any other result,
 * including null, is passed over. intercept is final and always returns SuccessResult, so this
 * stage never blocks the chain.
 */
package app.ui;

public abstract class ConsumeResultInterceptor extends ConsumeBaseInterceptor {
   public abstract void onErrorResult(InterceptorInput<ConsumeContext> input, ErrorResult result);

   @Override
   public final InterceptResult intercept(InterceptorInput<ConsumeContext> input) {
      ConsumeResult consumeResult = input.payload.result;
      if (!(consumeResult instanceof ErrorResult)) {
         return SuccessResult.INSTANCE;
      } else {
         this.onErrorResult(input, (ErrorResult)consumeResult);
         return SuccessResult.INSTANCE;
      }
   }

   public ConsumeResultInterceptor(InterceptorParams params) {
      super(params);
   }
}
