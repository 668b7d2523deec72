/*
 * Looks up the share-entry setting through the IM service provider's shared instance.
 */
package app.ui;

public final class PoiShareEntryUtil {
    public static boolean isShareEntryHidden() {
        return !IMServiceProvider.getInstance().isShareEntryHidden();
    }
}
