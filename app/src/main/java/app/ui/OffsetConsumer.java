/*
 * Callback that receives a new offset together with the velocity at that offset.
 */
package app.ui;

public interface OffsetConsumer {
    void updateOffset(float newOffset, float newVelocity);
}
