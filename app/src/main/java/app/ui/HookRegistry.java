/*
 * Holds two shared static hook lists for login-related listeners and after-login hooks.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HookRegistry {
    /**
     * A copy-on-write list, so iterating it sees a snapshot even if listeners are added or removed
     * meanwhile.
     */
    public static final CopyOnWriteArrayList<LoginLifecycleListener> activeHooks = new CopyOnWriteArrayList();
    
    public static List<AfterLoginHook2> afterLoginHooks = new ArrayList();
}
