/*
 * Defers two view-tree updates as Function0 callbacks that return Unit. Selector 0 rebinds an
 * attached node's component unless it is being hidden, then applies a visibility. Selector 1
 * attaches the node if needed, rebinds it when marked for update and applies the visibility. The
 * constructor stores the manager and node in swapped slots by selector, matching each branch's
 * read order.
 */
package Y;

import X.Component3;
import X.ViewNode3;
import X.ViewTreeManager;
import X.ViewUtils5;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS75S0201000_11 implements Function0 {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i2;

    public AObjectS75S0201000_11(int i, ViewTreeManager viewTreeManager, ViewNode3 viewNode3, int i2) {
        this.$t = i2;
        if (i2 != 0) {
            this.l0 = viewNode3;
            this.l1 = viewTreeManager;
            this.i2 = i;
        } else {
            this.l0 = viewTreeManager;
            this.l1 = viewNode3;
            this.i2 = i;
        }
    }

    public static final Object invoke$0(AObjectS75S0201000_11 self) {
        ViewTreeManager viewTreeManager = (ViewTreeManager) self.l0;
        ViewNode3 viewNode3 = (ViewNode3) self.l1;
        int i = self.i2;
        viewTreeManager.getClass();
        // A detached node is left untouched: no bind and no visibility change.
        if (!viewNode3.viewAttached) {
            return Unit.INSTANCE;
        }
        // 8 is View.GONE, so hiding skips binding, while any other visibility first binds a
        // component that is not yet bound.
        if (i != 8) {
            Component3 component3 = viewNode3.component;
            if (component3 != null) {
                if (!component3.isBound()) {
                    Component3 component32 = viewNode3.component;
                    if (component32 != null) {
                        component32.bind(viewNode3.props, viewNode3.nodeView, viewTreeManager.host);
                    }
                }
            }
        }
        View view;
        // The view is only changed when the node is not a progress node, the view exists and its
        // visibility differs. For example, VISIBLE (0) on a view already at 0 returns early.
        if (viewNode3.isProgressNode() || (view = viewNode3.nodeView) == null || view.getVisibility() == i) {
            return Unit.INSTANCE;
        }
        ViewUtils5.setVisibility(i, view);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS75S0201000_11 self) {
        ViewNode3 viewNode3 = (ViewNode3) self.l0;
        ViewTreeManager viewTreeManager = (ViewTreeManager) self.l1;
        int i = self.i2;
        // Attaching happens once: the flag is set after attachNode, so a later call skips it.
        if (!viewNode3.viewAttached) {
            ViewTreeManager.attachNode(viewNode3);
            viewNode3.viewAttached = true;
        }
        if (viewNode3.needsUpdate) {
            Component3 component3 = viewNode3.component;
            if (component3 != null) {
                component3.bind(viewNode3.props, viewNode3.nodeView, viewTreeManager.host);
            }
        }
        if (!viewNode3.isProgressNode()) {
            ViewUtils5.setVisibility(i, viewNode3.nodeView);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
