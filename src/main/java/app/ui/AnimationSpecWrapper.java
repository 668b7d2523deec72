/*
 * Marker subinterface of BaseAnimationSpec that adds no methods of its own.
 */
package app.ui;

public interface AnimationSpecWrapper<T> extends BaseAnimationSpec<T> {
}
