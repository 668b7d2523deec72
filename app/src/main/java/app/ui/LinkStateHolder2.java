/*
 * Process-wide mutable link state string, starting at "normal"; MatchStatusObserver overwrites it
 * on each published change.
 */
package app.ui;

public final class LinkStateHolder2 {
   public static String linkState = "normal";
}
