/*
 * Base for interceptors whose payload is a ConsumeRequest.
 */
package app.ui;

public abstract class ConsumeInterceptor extends BaseInterceptor<ConsumeRequest> {
   public ConsumeInterceptor(InterceptorParams interceptorParams) {
      super(interceptorParams);
   }
}
