/*
 * Holds one global switch; when it is true, AnchorEntryView keeps its entry hidden.
 */
package app.ui;

public final class AnchorFeatureFlag {
    public static boolean hideEntry;
}
