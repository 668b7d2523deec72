/*
 * Computes the navigation bar height reported by the component's screen ability minus the area
 * view's start and end margins, and returns it boxed as an Integer. Example: a height of 120 with
 * margins of 16 and 16 gives 120 - 32 = 88.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility;

import kotlin.jvm.functions.Function0;

public final class AreaMarginCalculator extends LambdaBase implements Function0 {
    public final InteractAreaComponent component;

    @Override
    public final Object invoke() {
        IScreenComponentAbility ability = (IScreenComponentAbility) this.component.screenAbility.getValue();
        // Without a screen ability the height counts as 0, so the result can be negative, for
        // example 0 - 32 = -32.
        int navHeight = 0;
        if (ability != null) {
            navHeight = ability.getNavBarHeight();
        }

        View area = this.component.areaView;
        if (area == null) {
            area = null;
        }

        int margin = 0;
        // Margins count only when the layout params are MarginLayoutParams; any other params type
        // adds nothing to the subtraction.
        ViewGroup.LayoutParams lp = area.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            margin += mlp.getMarginStart();
        }

        ViewGroup.LayoutParams lp2 = area.getLayoutParams();
        if (lp2 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) lp2;
            margin += mlp2.getMarginEnd();
        }

        return navHeight - margin;
    }

    public AreaMarginCalculator(InteractAreaComponent component) {
        super(0);
        this.component = component;
    }
}
