/*
 * Abstract base that exposes one public constant, defaultValue, fixed at zero.
 */
package app.ui;

public abstract class ConstantsBase {
    public static final int defaultValue = 0;
}
