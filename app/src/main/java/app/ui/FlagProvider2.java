/*
 * Exposes one boolean query, check, which takes no arguments at all.
 */
package app.ui;

public interface FlagProvider2 {
   boolean check();
}
