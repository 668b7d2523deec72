/*
 * Status callbacks that reset, hide and show the pet view held by the assem. They read and write
 * the assem's shared petY and petMarginEnd fields and its petView. resetPet restores the default
 * end margin and sets petY from the container width. hidePet clamps the position before hiding.
 * showPet makes the view visible and, during a long press, pushes it sideways by its width.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM;
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem;

public final class PetWidgetActions implements IStatusSettingCallback {
    public final StreakPetWidgetAssem assem;

    @Override
    public final void resetPet() {
        StreakPetWidgetAssem assem = this.assem;
        assem.petMarginEnd = assem.defaultEndMargin;
        // Example: container width 1080 px, pet width resolving to 150 px and right offset to 30
        // px give petY = 1080 − 150 − 30 = 900, so petY holds a horizontal coordinate. Before the
        // container is laid out its width is 0, which makes petY negative.
        assem.petY = (assem.getContainer().getWidth() - DimensionUtils2.resolveDimen(DpConverter2.dpToPx(assem.petSize.width))) - DimensionUtils2.resolveDimen(DpConverter2.dpToPx(assem.offsetConfig.right));
    }

    @Override
    public final void hidePet() {
        View view = this.assem.petView;
        // Skips all work when the view is already GONE (8). A null view still reaches the clamp,
        // but nothing is hidden.
        if (!(view != null && view.getVisibility() == 8)) {
            StreakPetWidgetAssem assem = this.assem;
            // clampPetX runs with the current petY and end margin before the view is hidden.
            assem.clampPetX(assem.petY, assem.petMarginEnd);
            View view2 = this.assem.petView;
            if (view2 != null) {
                // The old visibility is captured so the notifier receives both the previous and
                // the new value.
                int visibility = view2.getVisibility();
                view2.setVisibility(8);
                VisibilityChangeNotifier.onVisibilityChanged(visibility, 8, view2);
            }
        }
    }

    @Override
    public final void showPet() {
        View view = this.assem.petView;
        int leftSide = 1;
        // A view that is already VISIBLE (0) gets neither the visibility change nor the long-press
        // shift. A null view still reaches the long-press check.
        if (!(view != null && view.getVisibility() == 0)) {
            View view2 = this.assem.petView;
            if (view2 != null) {
                int visibility = view2.getVisibility();
                view2.setVisibility(0);
                VisibilityChangeNotifier.onVisibilityChanged(visibility, 0, view2);
            }
            AssemVMLazy lazy = this.assem.longPressVmLazy;
            DelegatedProperty<Object>[] properties = StreakPetWidgetAssem.delegatedProperties;
            // Only a current flow value of LongPressedStatus triggers the shift; any other status
            // leaves the translation untouched.
            if (((ChatLongPressVM) lazy.getValue()).longPressTouchStatusFlow.getValue() instanceof LongPressedStatus) {
                // While long pressed, shift the pet by its width toward the edge of the half it sits in.
                StreakPetWidgetAssem assem = this.assem;
                // Example: container width 1080 gives a midpoint of 540. petY 900 gives flag 0 and
                // translation +width; petY 200 gives flag 1 and translation −width.
                int onLeftHalf = assem.petY >= assem.getContainer().getWidth() / 2 ? 0 : leftSide;
                StreakPetWidgetAssem streakPetWidgetAssem = this.assem;
                float translationX = streakPetWidgetAssem.petSize.width;
                if (onLeftHalf != 0) {
                    translationX = -translationX;
                }
                View view3 = streakPetWidgetAssem.petView;
                if (view3 != null) {
                    PetViewAnimations.reset(view3);
                    view3.setTranslationX(translationX);
                }
            }
        }
    }

    public PetWidgetActions(StreakPetWidgetAssem streakPetWidgetAssem) {
        this.assem = streakPetWidgetAssem;
    }
}
