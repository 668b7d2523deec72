/*
 * Serves as the base for a camera effect manager that keeps two listener collections. One is a
 * lazily created list of face-detect frame listeners, changed only under the instance lock by the
 * add and remove methods. The other is a concurrent set of broadcast observers. Subclasses supply
 * effect image lookup and effect parameter setting.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;
import com.ss.ttlivestreamer.core.effect.EffectImageInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class EffectManagerBase implements CameraCapture {
    public final ConcurrentHashSet<BroadcastListener> observers = new ConcurrentHashSet<>();
    /**
     * Null until the first addFrameListener call. Adding the same listener twice stores it twice.
     */
    public List<FaceDetectListener> listeners;
    public DimensionListener dimensionListener;
    public GLRenderCallback glListener;

    @Override
    public final synchronized void addFrameListener(FaceDetectListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public final synchronized void removeFrameListener(FaceDetectListener listener) {
        if (listeners == null) {
            return;
        }

        // Walks from the last index down, so a removal never shifts an element that has not been
        // checked yet. Every entry identical to listener (compared with ==) is removed, so a
        // listener added twice goes away in one call.
        int size = listeners.size();
        while (--size >= 0) {
            if (ListProtector.get(listeners, size) == listener) {
                ListProtector.remove(listeners, size);
            }
        }
    }

    public abstract EffectImageInfo getEffectImageInfo(String effectName);

    public abstract int setEffectParam(int i, int j, int k, String str);

    /**
     * Sets the dimension listener.
     */
    public synchronized void setCallback(DimensionListener receiver) {
        dimensionListener = receiver;
    }

    @Override
    public final void registerObserver(BroadcastListener broadcastListener) {
        if (broadcastListener == null) {
            return;
        }

        observers.remove(broadcastListener);
    }

    @Override
    public final void unregisterObserver(BroadcastListener broadcastListener) {
        if (broadcastListener == null) {
            return;
        }

        observers.add(broadcastListener);
    }
}
