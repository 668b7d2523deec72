/*
 * One step of InterceptorChain7. Calling proceed on the received chain runs the next step; not
 * calling it stops the chain.
 */
package app.ui;

public interface Interceptor6<T> {

    void intercept(InterceptorChain7 chain);
}
