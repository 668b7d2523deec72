/*
 * Handles one-shot layout callbacks for two kinds, each of which uses both target and an extra
 * object, under one View.OnLayoutChangeListener. Each handler first removes this listener from the
 * view, so it acts only on the first layout after registration.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.Map;

// One listener class for several targets; kind selects which handler runs.
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public Object target;
    /**
     * The second object a handler needs: an AppBarChild for kind 0 and a TakoTagContainer for kind
     * 1.
     */
    public Object extra;

    /**
     * Kind 0. The trigger is the scrim height minus the app bar's total scroll range, plus 12 dp
     * as converted by the helpers, plus 1. For example, height 800, scroll range 600 and 36 px for
     * 12 dp give 237.
     */
    public final static void onScrimLayoutChange(final LayoutChangeListener $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        view.removeOnLayoutChangeListener($this);
        ScrimStateView scrimStateView = ((ScrimStateView) $this.target);
        scrimStateView.setScrimVisibleHeightTrigger(((scrimStateView.getHeight() - ((AppBarChild) $this.extra).getTotalScrollRange()) + DimensionUtils.toPx(DpConverter.dpToPx(12))) + 1);
    }

    /**
     * Kind 1. The show event is reported only if the view has non-zero width and height at that
     * first layout. Because the listener is already removed, a zero-sized first layout means no
     * report at all. A null context ability passes null common params.
     */
    public final static void onQuickInteractionLayoutChange(final LayoutChangeListener $this, final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        view.removeOnLayoutChangeListener($this);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            TikbotMobReporter tikbotMobReporter = TikbotMobReporter.INSTANCE;
            Map event = (Map) $this.target;
            ITakoContextAbility contextAbility = ((TakoTagContainer) $this.extra).getContextAbility();
            tikbotMobReporter.mobTikbotQuickInteractionShow(event, contextAbility != null ? contextAbility.getCommonParams() : null);
        }
    }

    public LayoutChangeListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                onScrimLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                onQuickInteractionLayoutChange(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
