/*
 * One step of a check chain; it takes an input and returns an InterceptResult.
 */
package app.ui;

public interface Interceptor<DATA> {
   InterceptResult intercept(InterceptorInput<DATA> input);
}
