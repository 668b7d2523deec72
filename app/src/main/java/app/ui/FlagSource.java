/*
 * Contract for anything that reports a single boolean enabled flag.
 */
package app.ui;

public interface FlagSource {
    boolean isEnabled();
}
