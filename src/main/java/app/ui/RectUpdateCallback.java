/*
 * Receives four boxed numbers and applies them to a UI object chosen by kind. Each constructor
 * fixes a pair of target and extra types: kind 0 expects a RectHolder with a TransformProvider,
 * and kind 1 an EffectPanelView2 with a ThreeArgCallback, but the kind argument is not checked
 * against the constructor used. Both variants return Unit, and unknown kinds return null.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;

public class RectUpdateCallback extends LambdaBase implements FourArgCallback {
    // Selects which of the callback variants invoke runs.
    public final int kind;
    public Object target;
    public Object extra;

    public RectUpdateCallback(EffectPanelView2 effectPanelView2, ThreeArgCallback tabRectCallback, int kind) {
        // Passes the arity 4 to the base class, matching the four parameters of invoke.
        super(4);
        this.kind = kind;
        this.target = effectPanelView2;
        this.extra = tabRectCallback;
    }

    public RectUpdateCallback(RectHolder target, TransformProvider transformProvider, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
        this.extra = transformProvider;
    }

    public static final Object invoke0(RectUpdateCallback _this, Object l, Object t, Object r, Object b) {
            int int0 = ((Number) l).intValue();
            int int1 = ((Number) t).intValue();
            int int2 = ((Number) r).intValue();
            int int3 = ((Number) b).intValue();
            ((RectHolder) _this.target).rect.set(int0, int1, int2, int3);
            RectHolder rectHolder = (RectHolder) _this.target;
            rectHolder.layout.applyRect(rectHolder.viewId, ((TransformProvider) _this.extra).getTransform(), ((RectHolder) _this.target).rect);
            return Unit.INSTANCE;
    }

    public static Object invoke1(RectUpdateCallback _this, Object l, Object t, Object r, Object b) {
            int int0 = ((Number) l).intValue();
            int int1 = ((Number) t).intValue();
            int int2 = ((Number) r).intValue();
            int int3 = ((Number) b).intValue();
            EffectViewPager viewPager2 = ((EffectPanelView2) _this.target).viewPager;
            View absentView = null;
            // Acts only when the fourth value equals the pager's current item, so here that
            // argument serves as a page index rather than a coordinate; for example, a call with b
            // = 2 while page 2 is showing updates the tab, and a call for any other page is
            // ignored.
            if (int3 == (viewPager2 == null ? null : viewPager2).getCurrentItem()) {
                // A positive second value records TRUE for the current tab name and shows the tab
                // view (VISIBLE, 0); zero or negative records FALSE and hides it (GONE, 8).
                if (int1 > 0) {
                    EffectPanelView2 effectPanelView2 = (EffectPanelView2) _this.target;
                    effectPanelView2.tabVisibility.put(effectPanelView2.getCurTabName(), Boolean.TRUE);
                    View tabView = ((EffectPanelView2) _this.target).tabView;
                    ViewUtils5.setVisibility(0, tabView != null ? tabView : absentView);
                } else {
                    EffectPanelView2 effectPanelView22 = (EffectPanelView2) _this.target;
                    effectPanelView22.tabVisibility.put(effectPanelView22.getCurTabName(), Boolean.FALSE);
                    View tabView2 = ((EffectPanelView2) _this.target).tabView;
                    ViewUtils5.setVisibility(8, tabView2 != null ? tabView2 : absentView);
                }
                ((ThreeArgCallback) _this.extra).invoke(int0, int1, int2);
            }
            return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object l, Object t, Object r, Object b) {
        switch (kind) {
            case 0:
                return invoke0(this, l, t, r, b);
            case 1:
                return invoke1(this, l, t, r, b);
            default:
                return null;
        }
    }

}
