/*
 * Effect operations that EffectServiceDelegate forwards to: adding and removing a
 * BroadcastListener, setting an effect by string, looking up an effect's index, fetching image
 * info by key and reporting an event.
 */
package app.ui;

import com.ss.ttlivestreamer.core.effect.EffectImageInfo;

public interface EffectController2 {
    void addEffect(BroadcastListener broadcastListener);

    EffectImageInfo fetchImageInfo(String str);

    int getEffectIndex(String str);

    void removeEffect(BroadcastListener broadcastListener);

    void reportEffectEvent(int i, long j, long j2, String str);

    int setEffect(String str);
}
