/*
 * Per-message state holding the owning message, a path list sized for two entries, and a dirty
 * flag that starts false.
 */
package app.ui;

import java.util.ArrayList;

public final class ResourceCheckState {
    public final GiftMessage4 owner;
    public final ArrayList<String> pathList = new ArrayList<>(2);
    public boolean dirty;

    public ResourceCheckState(GiftMessage4 message) {
        owner = message;
        dirty = false;
    }
}
