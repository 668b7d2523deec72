/*
 * Implements SlotValidator by reading a slot's fade-in and fade-out times and returning an active
 * hint state, with no text or progress, when either is positive; otherwise it returns the inactive
 * state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudioFadeFilter;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public final class AudioFadeChecker implements SlotValidator {
    @Override
    public final FunctionHintState validate(NLETrackSlot slot) {
        NLEFilter filter = slot.LJIJ(NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER());
        Pair<Long, Long> times;
        // A missing filter, or one that LJIILIIL does not turn into a fade filter, yields times of
        // 0 and 0.
        if (filter == null) {
            times = new Pair<Long, Long>(0L, 0L);
        } else {
            NLESegmentAudioFadeFilter fade = NLESegmentAudioFadeFilter.LJIILIIL(filter.LIZJ());
            long fadeIn = 0L;
            long fadeOut = 0L;
            if (fade != null) {
                fadeIn = fade.LJIILJJIL();
                fadeOut = fade.LJIILL();
            }
            times = new Pair<Long, Long>(fadeIn, fadeOut);
        }
        long fadeIn = times.getFirst();
        long fadeOut = times.getSecond();
        // The slot counts as having no fade only when both values are non-positive; for example, 0
        // in and 500 out is active.
        if (fadeIn <= 0L && fadeOut <= 0L) {
            return ResultFactory.createInactive();
        }
        return ResultFactory.createResult(null, null, 3);
    }
}
