/*
 * Click handler for the additional card's available-on entry. It opens a GamePlatformsDialog that
 * lists the given platforms through the host fragment's fragment manager, then reports an
 * available_on platform click.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.additional.GameInfoAdditionalCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms.GamePlatformsDialog;
import com.bytedance.android.livesdk.game.model.GameStationSupportPlatformInfo;

import java.util.List;

public final class PlatformsClickListener implements View.OnClickListener {
    public final GameInfoAdditionalCard card;
    public final List<GameStationSupportPlatformInfo> platforms;

    public PlatformsClickListener(GameInfoAdditionalCard gameInfoAdditionalCard, List<GameStationSupportPlatformInfo> list) {
        this.card = gameInfoAdditionalCard;
        this.platforms = list;
    }

    @Override
    public final void onClick(View view) {
        GameInfoAdditionalCard gameInfoAdditionalCard = this.card;
        List<GameStationSupportPlatformInfo> list = this.platforms;
        // card.host is dereferenced directly here, so the host must be non-null, unlike the
        // reporters and helpers that accept a null host.
        Fragment fragment = gameInfoAdditionalCard.host.getHost().getFragment();
        // When the host has no fragment or no fragment manager can be obtained, the dialog is
        // skipped, but the click below is still reported.
        if (fragment != null) {
            FragmentManager fragmentManagerFromFragment = HostPageUtil.getFragmentManagerFromFragment(fragment, true);
            if (fragmentManagerFromFragment != null) {
                GamePlatformsDialog gamePlatformsDialog = new GamePlatformsDialog(gameInfoAdditionalCard, list);
                FragmentNavigator3.show(fragmentManagerFromFragment, gamePlatformsDialog, "GamePlatformsDialog", null, 0);
            }
        }
        GameCtaReporter.reportPlatformClick(this.card.host, "available_on");
    }
}
