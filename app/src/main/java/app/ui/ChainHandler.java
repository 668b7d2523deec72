/*
 * One step in a ProcessChain pipeline; handle receives a chain already positioned after this step.
 */
package app.ui;

public interface ChainHandler<T> {
    void handle( ProcessChain chain);
}
