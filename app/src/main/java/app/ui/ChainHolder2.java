/*
 * Gives read access to the context value that a chain carries; InterceptorChain7 returns the value
 * it was built with.
 */
package app.ui;

public interface ChainHolder2<T> {

    T context();
}
