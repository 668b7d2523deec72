/*
 * Mutable float value holder that also exposes a separate scale setter.
 */
package app.ui;

public interface ImageTransformable extends ValueHolder, MutableValueHolder<Float> {
    @Override
    float getFloatValue();

    void setScale(float scale);
}
