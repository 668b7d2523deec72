/*
 * Handles taps on the game intro toggle. It reads the current expanded flag from the assem's view
 * model state and asks the view model to switch translation to the opposite value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroViewModel;

public final class GameIntroToggleClickListener implements View.OnClickListener {
    public final GameIntroCardAssem assem;

    public GameIntroToggleClickListener(GameIntroCardAssem gameIntroCardAssem) {
        this.assem = gameIntroCardAssem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameIntroViewModel viewModel = this.assem.getViewModel();
        Boolean expanded = ((GameIntroAssemState) viewModel.getState()).expanded;
        // Until the state holds an expanded value, taps do nothing.
        if (expanded != null) {
            viewModel.toggleTranslation(!expanded.booleanValue());
        }
    }
}
