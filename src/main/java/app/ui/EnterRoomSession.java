/*
 * A lazily created process-wide session that holds the current and previous enter-config
 * snapshots, lifecycle flags, an observer and a retry count. The getters expose snapshot fields
 * only while active is true and a snapshot is set; otherwise they return null.
 */
package app.ui;

import androidx.lifecycle.GenericLifecycleObserver;

public final class EnterRoomSession {

    public static EnterRoomSession instance;

    public EnterConfigSnapshot snapshot;

    public EnterConfigSnapshot lastSnapshot;

    public boolean resumed;

    public boolean active;

    public GenericLifecycleObserver lifecycleObserver;

    public int retryCount;

    public static EnterRoomSession getInstance() {
        // The lock is taken only while instance is still null. The inner check stops a second
        // waiting thread from creating another session.
        if (instance == null) {
            synchronized (EnterRoomSession.class) {
                if (instance == null) {
                    instance = new EnterRoomSession();
                }
            }
        }
        return instance;
    }

    public final String getEnterFromMerge() {
        // An inactive session returns null even if a snapshot is still stored.
        if (active && snapshot != null) {
            return snapshot.enterFromMerge;
        }
        return null;
    }

    public final String getEnterMethod() {
        if (active && snapshot != null) {
            return snapshot.enterMethod;
        }
        return null;
    }

    public final String getFromDrawerStyle() {
        if (active && snapshot != null) {
            return snapshot.fromDrawerStyle;
        }
        return null;
    }
}
