/*
 * Runs a list of animation sequences side by side as one sequence. start gives every task the same
 * fresh GroupCompletionListener, which forwards to this group's callback once all tasks have
 * started or all have completed. cancel only cancels each task in turn and leaves reporting to the
 * tasks' callbacks.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class AnimationGroup3 implements AnimationSequence {
    /**
     * A single-element immutable list holding one DefaultAnimation, read by
     * ComponentFactory11.build.
     */
    public static final List<AnimationBuilder> defaultBuilders = Collections.singletonList(new DefaultAnimation());
    public AnimationCallback13 callback;
    public final List<AnimationSequence> tasks;

    @Override // X.AnimationSequence
    public void cancel() {
        for (AnimationSequence animationSequence : this.tasks) {
            animationSequence.cancel();
        }
    }

    @Override // X.AnimationSequence
    public void setCallback(AnimationCallback13 animationCallback13) {
        this.callback = animationCallback13;
    }

    @Override // X.AnimationSequence
    public void start() {
        GroupCompletionListener groupCompletionListener = new GroupCompletionListener(this);
        for (AnimationSequence animationSequence : this.tasks) {
            animationSequence.setCallback(groupCompletionListener);
            animationSequence.start();
        }
    }

    public AnimationGroup3(List list) {
        this.tasks = list;
    }
}
