/*
 * Handles animation selection in the video animation fragment. Each selection first refreshes the
 * fragment's animation state. Then, if the selected timeline slot has an "anim_type" extra for
 * which a0.LJJJ returns false, it looks up the slot's video animation of that type. It selects
 * that type in the fragment together with the animation's resource id. Clearing a selection does
 * nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment;

import kotlin.text.a0;

public final class AnimationSelectListener implements AnimSelectionListener {
    public final VideoAnimFragment fragment;

    public AnimationSelectListener(VideoAnimFragment videoAnimFragment) {
        this.fragment = videoAnimFragment;
    }

    @Override
    public final void onAnimationSelected(AnimTarget animTarget, boolean z) {
        // The refresh comes before the lookup and runs even when no slot or anim_type is found.
        VideoAnimFragment.refreshAnimationState(this.fragment, null, false, 3);
        VideoAnimFragment videoAnimFragment = this.fragment;
        EditorContext2 editorContext = videoAnimFragment.editorContext;
        if (editorContext != null) {
            NLETrackSlot slot = editorContext.getSelectedSlot();
            if (slot != null && slot.hasExtra("anim_type")) {
                String extra = slot.getExtra("anim_type");
                if (extra != null && !a0.LJJJ(extra) && slot != null) {
                    if (extra == null) {
                        extra = "";
                    }
                    // If the slot has no animation of that type, nothing is selected.
                    NLEVideoAnimation findVideoAnimationByType = TimelineQueries.findVideoAnimationByType(slot, extra);
                    if (findVideoAnimationByType != null) {
                        NLESegmentVideoAnimation segmentAnimation = findVideoAnimationByType.LIZIZ();
                        // A missing segment animation passes a null node to toResourceId.
                        videoAnimFragment.selectAnimType(extra, ResourceIdKt.toResourceId(segmentAnimation != null ? segmentAnimation.LJ() : null));
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationCleared(AnimTarget animTarget) {
    }
}
