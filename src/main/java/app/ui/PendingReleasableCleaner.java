/*
 * Singleton listener registry whose release removes a listener straight from the inherited
 * mPendingReleasables set, found once by reflection when the class loads. If the field cannot be
 * found or read, or holds something other than a HashSet, the cached set stays null and release
 * defers to the superclass.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.HashSet;

public final class PendingReleasableCleaner extends ListenerRegistry31 {
    public static final PendingReleasableCleaner INSTANCE;
    public static final HashSet<RequestListener5> pendingReleasables;

    static {
        PendingReleasableCleaner pendingReleasableCleaner = new PendingReleasableCleaner();
        INSTANCE = pendingReleasableCleaner;
        HashSet hashSet = null;
        try {
            // Reflection runs against the singleton itself, so INSTANCE must already be assigned,
            // as it is just above, before field.get reads from it.
            Field field = ReflectionHelper.findField(pendingReleasableCleaner, "mPendingReleasables");
            Object object = null;
            if (field != null) {
                object = field.get(INSTANCE);
            }
            if (object instanceof HashSet) {
                hashSet = (HashSet)object;
            }
        }catch (Exception ignored){
            // Without the field, release falls back to the superclass
        }
        pendingReleasables = hashSet;
    }

    @Override
    public final void release(RequestListener5 requestListener5) {
        // Drop the listener straight from the pending set when it could be reached
        HashSet<RequestListener5> set = pendingReleasables;
        if (set != null) {
            // Removing a listener that is not in the set does nothing, and the superclass release
            // is skipped whenever the set is available.
            CollectionIntrinsics.asMutableCollection(set).remove(requestListener5);
            return;
        }
        super.release(requestListener5);
    }
}
