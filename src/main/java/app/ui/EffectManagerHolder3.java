/*
 * Lazily creates one EffectManager per holder using double-checked locking. A volatile read
 * returns an existing instance without taking the lock. Only the first caller inside the
 * synchronized block calls the subclass's createEffectManager and publishes the result, which is
 * then cast to P unchecked.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.EffectManager;

public abstract class EffectManagerHolder3 <P> {

    public volatile EffectManager epInstance;

    @SuppressWarnings("unchecked")
    public final P getEffectManager() {
        EffectManager existing = epInstance;
        if (existing != null) {
            return (P) existing;
        }
        synchronized (this) {
            EffectManager doubleCheck = epInstance;
            if (doubleCheck != null) {
                return (P) doubleCheck;
            }
            EffectManager created = createEffectManager();
            epInstance = created;
            AppLog.debug("EpResourceProvider", "epInstance from create");
        }
        return (P) epInstance;
    }

    public abstract EffectManager createEffectManager();
}
