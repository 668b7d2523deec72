/*
 * Lazy supplier that finds the feed panel platform ability for a play button component. It goes
 * from the component's panel to its fragment, then to that fragment's ability owner, and then asks
 * AbilityRegistry for IFeedPanelPlatformAbility.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponentTemp;

import kotlin.jvm.functions.Function0;

public final class PlayButtonAbilityProvider extends LambdaBase implements Function0 {
    public final PlayButtonComponentTemp temp;


    @Override
    public final Object invoke() {
        Fragment panelFragment = this.temp.panel.getFragment();
        // Returns null when the panel has no fragment or the fragment has no ability owner.
        if (panelFragment != null) {
            AbilityOwner host = AbilityGuard.ownerOf(panelFragment);
            if (host != null) {
                return AbilityRegistry.getAbility(host, IFeedPanelPlatformAbility.class, null);
            }
        }
        return null;
    }

    public PlayButtonAbilityProvider(PlayButtonComponentTemp playButtonComponentTemp) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.temp = playButtonComponentTemp;
    }
}
