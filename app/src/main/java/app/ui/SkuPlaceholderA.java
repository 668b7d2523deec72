/*
 * Declares no fields or behavior, only a public no-argument constructor.
 */
package app.ui;

public final class SkuPlaceholderA {
    public SkuPlaceholderA() {
    }
}
