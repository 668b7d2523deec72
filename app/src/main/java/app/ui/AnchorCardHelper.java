/*
 * Holds one shared instance in INSTANCE and declares no other members.
 */
package app.ui;

public final class AnchorCardHelper {
    public static final AnchorCardHelper INSTANCE = new AnchorCardHelper();
}
