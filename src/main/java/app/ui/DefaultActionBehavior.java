/*
 * Shared sheet content with no animations and no behavior: both animator factories return null,
 * the animation id is -1, and the alignment, view-created and bind hooks do nothing.
 * ActionListViewHolder takes it as its reaction list.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class DefaultActionBehavior extends AbstractChatSheetContent {
    public static final DefaultActionBehavior INSTANCE;
    /**
     * Returned by getAnimationId to show that no animation is set.
     */
    public static final int NO_ANIMATION_ID = -1;

    static {
        DefaultActionBehavior defaultActionBehavior = new DefaultActionBehavior();
        INSTANCE = defaultActionBehavior;
    }

    @Override
    public final Animator createEnterAnimator(View view, SheetVisibilityCheck reaction, BasicLongPressConfig lineConfig) {
        return null;
    }

    @Override
    public final Animator createExitAnimator(View view, SheetVisibilityCheck reaction, BasicLongPressConfig lineConfig) {
        return null;
    }

    @Override
    public final void setAlignment(AlignmentMode mode) {
    }

    @Override
    public final int getAnimationId() {
        return NO_ANIMATION_ID;
    }

    @Override
    public final void onViewCreated() {
    }

    @Override
    public final void onBindItem(SheetVisibilityCheck reaction) {
    }
}
