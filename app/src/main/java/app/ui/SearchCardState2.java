/*
 * Holds one mutable static keyword string that is shared process-wide and starts empty.
 */
package app.ui;

public final class SearchCardState2 {
    public static String currentKeyword = "";
}
