/*
 * Bound property reference to the "config" property of GameCommonMixViewModel. get casts the bound
 * receiver to AssemListViewModel and calls getConfig, so the receiver must be of that type.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.live.mix.game.model.GameCommonMixViewModel;

public final class GameMixConfigGetter extends PropertyReferenceBase {
    public GameMixConfigGetter(Object receiver) {
        super(receiver, GameCommonMixViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
    }

    @Override
    public final Object get() {
        return ((AssemListViewModel) receiver).getConfig();
    }
}
