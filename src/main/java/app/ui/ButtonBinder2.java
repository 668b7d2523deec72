/*
 * Binds a ButtonDO card into layout R.layout.aak and wires the card context's action handler to
 * the button.
 */
package app.ui;

import android.view.View;

import com.bytedance.pipo.stellar.base.model.ButtonDO;
import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonBinder2 extends BaseCardHolder<ButtonDO> {
    @Override
    public final int getLayoutId2() {
        return R.layout.aak;
    }

    @Override
    public final void bindData(View root, ButtonDO data, CardTheme theme) {
        super.bindData(root, data, theme);
        // Only a TuxButton root gets the button binding; any other root keeps just the base
        // binding. When cardInfo is null, bindButton receives a null handler.
        if (root instanceof TuxButton) {
            TuxButton button = (TuxButton) root;
            CardContext5 cardContext = this.cardInfo;
            StellarActionHandler actionHandler;
            if (cardContext != null) {
                actionHandler = cardContext.actionHandler;
            } else {
                actionHandler = null;
            }

            StellarViewBinder.bindButton(button, data, actionHandler);
        }
    }
}
