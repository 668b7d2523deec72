/*
 * Deferred action that builds panel parameters for a player cell and asks the shared panel factory
 * to create a panel inside the holder's container. It derives the fragment from the cover source's
 * video state. That fragment leads to the feed panel ability and then to the tab's internal
 * player. All four display regions are switched off, the page params are copied, and the toggles
 * are filled from feature switches. The created binding controller is returned.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class PanelCreateAction extends LambdaBase implements Function0 {
    public final PlayerReleasable source;

    public PanelCreateAction(PlayerReleasable playerReleasable) {
        super(0);
        this.source = playerReleasable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PanelFactory2 panelFactory = PlayerCacheProvider.getPanelFactory();
        ViewGroup viewGroup = this.source.holder.container;
        AuthorInfoParams videoState = this.source.holder.coverSource.getVideoState();
        PlayerInternal playerInternal = null;
        // The chain tolerates gaps: missing video state or cell info leaves the fragment null, and
        // the ability lookup is then skipped.
        CellInfo2 cellInfo = videoState != null ? videoState.cellInfo : null;
        Fragment fragment = cellInfo != null ? cellInfo.fragment : null;
        IFeedPanelPlatformAbility iFeedPanelPlatformAbilityFromFragment = fragment != null ? AwemeFilter2.fromFragment(fragment) : null;
        PanelParams panelParams = new PanelParams();
        PanelLayout layout = panelParams.layout;
        PanelDisplayOptions panelDisplayOptions = new PanelDisplayOptions();
        // All four regions default to shown, so each one is turned off explicitly.
        panelDisplayOptions.showTop = false;
        panelDisplayOptions.showBottom = false;
        panelDisplayOptions.showSide = false;
        panelDisplayOptions.showOverlay = false;
        layout.displayOptions = panelDisplayOptions;
        layout.pageParams = this.source.settings.pageParams;
        PanelPlayerConfig playerConfig = panelParams.playerConfig;
        if (playerConfig != null) {
            // The player stays null unless the ability, the tab info and the player manager are
            // all present.
            if (iFeedPanelPlatformAbilityFromFragment != null) {
                TabInfo tabInfo = iFeedPanelPlatformAbilityFromFragment.getTabInfo();
                if (tabInfo != null) {
                    Player3 playerManager = tabInfo.getPlayerManager();
                    if (playerManager != null) {
                        playerInternal = playerManager.getInternalPlayer();
                    }
                }
            }
            playerConfig.player = playerInternal;
        }
        PanelToggles flags = panelParams.flags;
        if (flags != null) {
            flags.enabled = ((Boolean) FeatureSwitches.panelEnabled.getValue()).booleanValue();
            flags.visible = ((Boolean) FeatureSwitches.panelVisible.getValue()).booleanValue();
        }
        // The fragment may be null here when the video state chain was incomplete.
        panelParams.fragment = fragment;
        return panelFactory.createPanel(viewGroup, panelParams);
    }
}
