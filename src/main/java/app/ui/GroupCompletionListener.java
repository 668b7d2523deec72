/*
 * Merges per-task callbacks of an AnimationGroup3 into group-level ones. It counts starts and
 * completions and fires the group's callback when a count reaches the task count; only the first
 * cancel is forwarded. The group's callback is read at the moment of firing, so a callback set
 * after start still receives these events.
 */
package app.ui;

public final class GroupCompletionListener implements AnimationCallback13 {
    public int completedCount;
    public boolean cancelled;
    public final AnimationGroup3 group;
    public int startedCount;

    @Override // X.AnimationCallback13
    public void onCancel() {
        if (!this.cancelled) {
            AnimationCallback13 animationCallback13 = this.group.callback;
            if (animationCallback13 != null) {
                animationCallback13.onCancel();
            }
            this.cancelled = true;
        }
    }

    @Override // X.AnimationCallback13
    public void onComplete() {
        int i = this.completedCount + 1;
        this.completedCount = i;
        // With three tasks, completions one and two pass silently, the third fires onComplete, and
        // a fourth would not fire again.
        if (i == this.group.tasks.size()) {
            AnimationCallback13 animationCallback13 = this.group.callback;
            if (animationCallback13 != null) {
                animationCallback13.onComplete();
            }
        }
    }

    @Override // X.AnimationCallback13
    public void onStart() {
        int i = this.startedCount + 1;
        this.startedCount = i;
        if (i == this.group.tasks.size()) {
            AnimationCallback13 animationCallback13 = this.group.callback;
            if (animationCallback13 != null) {
                animationCallback13.onStart();
            }
        }
    }

    public GroupCompletionListener(AnimationGroup3 animationGroup3) {
        this.group = animationGroup3;
    }
}
