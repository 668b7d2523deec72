/*
 * Base for permission chain steps; RequestChain sets chain when adding one.
 */
package app.ui;

public abstract class Interceptor5 {

    public abstract void intercept(RequestChain chain, String... permissions);

    public RequestChain chain;
}
