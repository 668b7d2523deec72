/*
 * Undoes the layout changes recorded on a BulletinInputAnimationManagerAssem when invoked as a
 * Kotlin Function0. Saved layout states are replayed only when the state change enters full
 * screen, but are discarded on every call. Then each saved view gets back its LinearLayout weight,
 * height and visibility, and the assem's animated-view and saved-state collections are emptied.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.inbox.bulletin.animation.BulletinInputAnimationManagerAssem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinAnimationEndTask extends LambdaBase implements Function0 {
    public final StateChange stateChange;
    public final BulletinInputAnimationManagerAssem assem;

    public BulletinAnimationEndTask(final BulletinInputAnimationManagerAssem assem, final StateChange stateChange) {
        super(0);
        this.stateChange = stateChange;
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        // When not entering full screen the saved states are dropped below without being applied,
        // so they cannot be replayed later.
        if (this.stateChange.isEnteringFullScreen() && !this.assem.restoreLayoutStates.isEmpty()) {
            BulletinInputAnimationManagerAssem.restoreLayouts(this.assem.restoreLayoutStates);
        }
        this.assem.restoreLayoutStates.clear();
        if (!this.assem.savedViewStates.isEmpty()) {
            for (final Map.Entry<View, AnimTarget2> entry : this.assem.savedViewStates.entrySet()) {
                final View view = entry.getKey();
                final AnimTarget2 target = entry.getValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Views whose params are not LinearLayout params keep their current size; only
                // their visibility is restored.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    params.weight = target.weight;
                    params.height = target.height;
                    ViewUtils5.setLayoutParams(view, params);
                }
                ViewUtils5.applyVisibility(target.visibility, view);
            }
            // Both collections are cleared only when saved states existed; with an empty
            // savedViewStates, animatedViews is left untouched.
            this.assem.animatedViews.clear();
            this.assem.savedViewStates.clear();
        }
        return Unit.INSTANCE;
    }
}
