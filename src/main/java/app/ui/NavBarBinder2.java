/*
 * Binds NavBarDO data into layout R.layout.aaz and passes the card context to the nav-bar binder
 * when the root is a TuxNavBar; any other root gets only the base binding.
 */
package app.ui;

import android.view.View;

import com.bytedance.pipo.stellar.base.model.NavBarDO;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

public final class NavBarBinder2 extends BaseCardHolder<NavBarDO> {
    @Override
    public final int getLayoutId2() {
        return R.layout.aaz;
    }

    @Override
    public final void bindData(View root, NavBarDO data, CardTheme theme) {
        super.bindData(root, data, theme);
        if (root instanceof TuxNavBar) {
            TuxNavBar navBar = (TuxNavBar) root;
            StellarViewBinder.bindNavBar(navBar, data, this.cardInfo);
        }
    }
}
