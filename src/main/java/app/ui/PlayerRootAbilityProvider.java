/*
 * Lazy supplier that finds the root ability for a player component. It goes from the component's
 * panel to its fragment, then to the fragment's ability owner, and then asks AbilityRegistry for
 * IRootAbility.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.feed.platform.panel.IRootAbility;
import com.ss.android.ugc.feed.platform.panel.player.PlayerComponentTemp;

import kotlin.jvm.functions.Function0;

public final class PlayerRootAbilityProvider extends LambdaBase implements Function0 {
    public final PlayerComponentTemp temp;


    @Override
    public final Object invoke() {
        // Each missing link returns null: no panel, no fragment, or no ability owner.
        if (this.temp.panel != null) {
            Fragment uiFragment = this.temp.panel.getFragment();
            if (uiFragment != null) {
                AbilityOwner host = AbilityGuard.ownerOf((uiFragment));
                if (host != null) {
                    return AbilityRegistry.getAbility(host, IRootAbility.class, null);
                }
            }
        }
        return null;
    }

    public PlayerRootAbilityProvider(PlayerComponentTemp playerComponentTemp) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.temp = playerComponentTemp;
    }
}
