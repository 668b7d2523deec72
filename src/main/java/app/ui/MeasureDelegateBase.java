/*
 * Abstract base for MeasureDelegate implementations such as NodeMeasureDelegate; it adds no
 * behaviour.
 */
package app.ui;

public abstract class MeasureDelegateBase implements MeasureDelegate {
}
