/*
 * A single global boolean switch, false until some code assigns it.
 */
package app.ui;

public final class PromoteFlags {
    public static boolean enabled;
}
