/*
 * Base for interceptors whose payload is a ConsumeContext, which carries a consumption result.
 */
package app.ui;

public abstract class ConsumeBaseInterceptor extends BaseInterceptor<ConsumeContext> {
   public ConsumeBaseInterceptor(InterceptorParams interceptorParams) {
      super(interceptorParams);
   }
}
