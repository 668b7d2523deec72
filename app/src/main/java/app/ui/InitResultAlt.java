/*
 * Component contract with a single callback that signals an initialization result and carries no
 * data.
 */
package app.ui;

public interface InitResultAlt extends ComponentMarker {
    void onInitResult();
}
