/*
 * A callback that receives an animatable image container to act on.
 */
package app.ui;

public interface ImageViewConsumer {
    void accept(AnimatableContainer imageView);
}
