/*
 * Result-stage interceptor whose error hook does nothing, so error results pass through with no
 * effect.
 */
package app.ui;

public final class EmptyPostConsumeInterceptor extends ConsumeResultInterceptor {
   @Override
   public final void onErrorResult(InterceptorInput<ConsumeContext> input, ErrorResult result) {
   }

   public EmptyPostConsumeInterceptor(InterceptorParams params) {
      super(params);
   }
}
