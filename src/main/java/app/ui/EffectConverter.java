/*
 * Turns a PlaybookTask's status string into a SharedEffect by parsing it as JSON, returning null
 * when status is null or when a0.LJJJ returns true for it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.SharedEffect;

import kotlin.text.a0;

public final class EffectConverter {
    public static final SharedEffect toSharedEffect(PlaybookTask playbookTask) {
        SharedEffect sharedEffect = null;
        String str = playbookTask.status;
        if (!(str == null || a0.LJJJ(str)) && str != null) {
            sharedEffect = (SharedEffect) PlaybookUtils3.fromJson(SharedEffect.class, str, new SharedEffect("", "", null));
        }
        return sharedEffect;
    }
}
