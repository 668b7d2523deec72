/*
 * Karaoke action holding one LiveEffect reference, assigned once in the constructor and never
 * changed.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class SelectEffectEvent extends KaraokeAction {
    public final LiveEffect effect;

    public SelectEffectEvent(LiveEffect liveEffect) {
        this.effect = liveEffect;
    }
}
