/*
 * Shared singleton with one mutable static float, 0.0f until assigned.
 */
package app.ui;

public final class FloatConfig2 {
    public static final FloatConfig2 INSTANCE = new FloatConfig2();
    public static float value;

}
