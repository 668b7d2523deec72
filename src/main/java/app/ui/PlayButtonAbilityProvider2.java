/*
 * Lazily reads the play-button component's feed panel ability and returns its view-pager component
 * ability, or null when no panel ability is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponentTemp;

import kotlin.jvm.functions.Function0;

public final class PlayButtonAbilityProvider2 extends LambdaBase implements Function0 {

    public final PlayButtonComponentTemp temp;

    public PlayButtonAbilityProvider2(PlayButtonComponentTemp temp) {
        super(0);
        this.temp = temp;
    }

    @Override
    public final Object invoke() {
        IFeedPanelPlatformAbility ability = (IFeedPanelPlatformAbility) this.temp.panelAbility.getValue();
        // panelAbility is read once per invoke, and a null result short-circuits to null instead
        // of throwing.
        if (ability != null) {
            return ability.getViewPagerComponentAbility();
        }
        return null;
    }
}
