/*
 * Holds a concurrent list of queued fan club animation models. StateResetter reads its first
 * entry.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemRegistry2 {
    public final CopyOnWriteArrayList<FanClubAnimModel> items = new CopyOnWriteArrayList<>();

    public ItemRegistry2() {
    }
}
