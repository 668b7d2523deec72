/*
 * Contract for deriving a new UI modifier from a base modifier, an animation value and visibility.
 */
package app.ui;

public interface AnimationMapper {
    UiModifier transform(UiModifier base, float animationValue, boolean isVisible);
}
