/*
 * Runs a one-time selection in the animation resource list once its view is laid out. On the first
 * layout change it unregisters itself and, if the condition function returns true, selects the
 * entry for the selected timeline slot. It tries the slot's animation resource id first. If that
 * finds nothing and the slot has a non-trivial video animation, it uses the resource of the slot's
 * first animation after sorting. With no such animation it selects by an empty effect id. The
 * completion function runs afterwards in every case.
 */
package app.ui;

import Y.AComparatorS24S0000000_8;

import android.view.View;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation;
import com.bytedance.ies.nle.editor_jni.VecNLEVideoAnimationSPtr;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AnimationLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Gate evaluated on each callback; its result is cast to Boolean, so it must return one.
     */
    public final Function0 conditionCheck;
    public final VideoAnimController2 controller;
    public final Function0 onComplete;
    public final ResourceListView tabHelper;

    public AnimationLayoutListener(Function0 function0, VideoAnimController2 videoAnimController, LayoutHelper3 layoutHelper, Function0 function02, ResourceListView resourceListView) {
        this.conditionCheck = function0;
        this.controller = videoAnimController;
        this.onComplete = function02;
        this.tabHelper = resourceListView;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the listener act only on the first layout pass after it is
        // added.
        view.removeOnLayoutChangeListener(this);
        // Breaking out of this block skips the fallbacks but still reaches the completion call
        // below.
        selection:
        {
            if (((Boolean) this.conditionCheck.invoke()).booleanValue()) {
                // First try the animation id stored on the selected slot
                EditorContext2 editorContext = this.controller.editorContext;
                if (editorContext != null) {
                    NLETrackSlot selectedSlot = editorContext.getSelectedSlot();
                    if (selectedSlot != null) {
                        String animationId = TimelineQueries.getAnimationResourceId(selectedSlot);
                        if (animationId != null) {
                            ScrollMode4 scrollMode = ScrollMode4.DIRECT_SCROLL;
                            // A non-null result from selectMatching$default counts as a match and
                            // ends the selection.
                            if (ResourceListView.selectMatching$default(this.tabHelper, animationId, scrollMode, 8) != null) {
                                break selection;
                            }
                        }
                    }
                }
                // Fallback for when there is no context, no slot, no animation id, or no entry
                // matching that id.
                EditorContext2 editorContext2 = this.controller.editorContext;
                boolean hasAnimation = false;
                if (editorContext2 != null) {
                    NLETrackSlot selectedSlot2 = editorContext2.getSelectedSlot();
                    if (selectedSlot2 != null && TimelineQueries.hasNonTrivialVideoAnimation(selectedSlot2)) {
                        hasAnimation = true;
                    }
                }
                NLEResourceNode resourceNode = null;
                if (hasAnimation) {
                    EditorContext2 editorContext3 = this.controller.editorContext;
                    if (editorContext3 != null) {
                        NLETrackSlot selectedSlot3 = editorContext3.getSelectedSlot();
                        if (selectedSlot3 != null) {
                            VecNLEVideoAnimationSPtr animations = selectedSlot3.LJJIIJ();
                            // The animations are sorted and only the first is used; an empty list
                            // leaves resourceNode null.
                            List sortedAnimations = ListUtils17.sortedWith(new AComparatorS24S0000000_8(34), animations);
                            if (sortedAnimations != null) {
                                NLEVideoAnimation animation = (NLEVideoAnimation) ListUtils17.firstOrNull(sortedAnimations);
                                if (animation != null) {
                                    TimelineQueries.checkVideoAnimation(animation);
                                    NLESegmentVideoAnimation segmentAnimation = animation.LIZIZ();
                                    if (segmentAnimation != null) {
                                        resourceNode = segmentAnimation.LJ();
                                    }
                                }
                            }
                        }
                    }
                    // resourceNode stays null when any step above finds nothing; a null id from
                    // toResourceId skips the selection.
                    String resourceId = ResourceIdKt.toResourceId(resourceNode);
                    if (resourceId != null) {
                        ScrollMode4 scrollMode = ScrollMode4.DIRECT_SCROLL;
                        ResourceListView.selectMatching$default(this.tabHelper, resourceId, scrollMode, 8);
                    }
                } else {
                    // Reached when there is no editor context, no selected slot, or no non-trivial
                    // animation.
                    ResourceListView.selectByEffectId$default(this.tabHelper, "", null, 6);
                }
            }
        }
        // Runs even when the condition was false, so callers always get the completion signal.
        Function0 function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
