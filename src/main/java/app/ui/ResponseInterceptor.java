/*
 * Runs the onResponse hook only when the context's result is a ResponseResult. intercept is final
 * and returns SuccessResult in every case, so this stage never blocks the chain.
 */
package app.ui;

public abstract class ResponseInterceptor extends ConsumeBaseInterceptor {
   public abstract void onResponse(InterceptorInput<ConsumeContext> input, ResponseResult<?, ?> response);

   @Override
   public final InterceptResult intercept(InterceptorInput<ConsumeContext> input) {
      ConsumeResult consumeResult = input.payload.result;
      if (!(consumeResult instanceof ResponseResult)) {
         return SuccessResult.INSTANCE;
      } else {
         this.onResponse(input, (ResponseResult)consumeResult);
         return SuccessResult.INSTANCE;
      }
   }

   public ResponseInterceptor(InterceptorParams params) {
      super(params);
   }
}
