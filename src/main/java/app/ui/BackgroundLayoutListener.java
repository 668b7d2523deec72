/*
 * One-shot layout listener that chooses a view's background and the bottom bar's slide helper from
 * the session state. If the session is non-null and active, the view gets a transparent
 * background. The bar then gets a new CellSlideAnimator, built from the chat ability's bot state
 * (null when the ability is absent), the scroll view and the bar's pending views. That animator is
 * attached to the session. Otherwise the background comes from a theme color and the bar's helper
 * is cleared.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBottomBarAssem;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class BackgroundLayoutListener implements View.OnLayoutChangeListener {
    public final SessionState4 session;
    public final TakoBottomBarAssem assem;
    public final ScrollableHorizontalScrollView scrollView;

    public BackgroundLayoutListener(SessionState4 session, TakoBottomBarAssem assem, ScrollableHorizontalScrollView scrollView) {
        super();
        this.session = session;
        this.assem = assem;
        this.scrollView = scrollView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregistering first means the body runs only for the first layout change after
        // registration.
        view.removeOnLayoutChangeListener(this);
        SessionState4 session = this.session;
        boolean sessionActive = false;
        if (session != null && session.isActive()) sessionActive = true;
        if (sessionActive) {
            view.setBackground(new ColorDrawable(Color.TRANSPARENT));
            TakoBottomBarAssem bar = this.assem;
            TakoChatUIAbility ability = AbilityRegistry.getAbility(
                AbilityRegistry.getScope(bar), TakoChatUIAbility.class, null);
            bar.bindingHelper = new CellSlideAnimator<>(
                ability == null ? null : ability.getBotState(), this.scrollView, bar.pendingViews);
            // The helper is read back from the bar's field rather than taken from the local
            // constructor call.
            CellSlideAnimator<?> helper = bar.bindingHelper;
            if (helper != null) helper.attach(this.session);
            return;
        }
        // A null resolution falls back to transparent in the next line, so the background is
        // always replaced.
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.yz, view.getContext());
        view.setBackground(new ColorDrawable(color == null ? Color.TRANSPARENT : color));
        this.assem.bindingHelper = null;
    }
}
