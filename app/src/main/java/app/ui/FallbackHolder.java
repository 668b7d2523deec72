/*
 * Holds three optional lambdas and an integer priority that starts at -1.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

public final class FallbackHolder {
    public Lambda primary;
    public Lambda fallback;
    public Lambda transform;
    public int priority = -1;
}
