/*
 * Declares an empty ComponentMarker subtype; it contributes no methods of its own.
 */
package app.ui;

public interface EffectApiComponent extends ComponentMarker {
}
