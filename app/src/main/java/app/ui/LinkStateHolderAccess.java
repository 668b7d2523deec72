/*
 * Static accessor that returns the CoHostLayoutDebugManager held in its instanceHolder.
 */
package app.ui;

public final class LinkStateHolderAccess {
    public static CoHostLayoutDebugManager getInstance() {
        return CoHostLayoutDebugManager.instanceHolder.getValue();
    }
}
