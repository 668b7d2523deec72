/*
 * Keeps one static list of weakly held KitInstance entries, shared across the whole process.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KitActivityRegistry {

    public static final CopyOnWriteArrayList<WeakReference<KitInstance>> instances = new CopyOnWriteArrayList<>();
}
