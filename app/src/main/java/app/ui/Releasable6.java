/*
 * Single-method contract for giving up a hold; PinnableItem implements it to drop one pin.
 */
package app.ui;

public interface Releasable6
{
    void release();
}
