/*
 * Callback invoked with a Music item and an Effect model together.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface MusicEffectCallback2 {
    void onMusicEffect(Music music, Effect effect);
}
