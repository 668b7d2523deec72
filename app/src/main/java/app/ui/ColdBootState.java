/*
 * Volatile filter mode shared across threads; OidFilter treats 1 as filtering on.
 */
package app.ui;

public final class ColdBootState {
    public static volatile int filterMode;
}
