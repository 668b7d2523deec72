/*
 * Lazily resolves and caches feed cell abilities for one host SearchTreeEntry. Each getter returns
 * its cached field when that field is non-null. Otherwise it looks the ability up through
 * AbilityRegistry.getAbilityAC, stores the result and returns it, so after a successful lookup the
 * registry is not queried again. A null host or a null lookup result is stored as null, so the
 * next call tries again. The two photo slides getters can take an override passed to the
 * constructor, and the player getter goes through the feed panel platform ability.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntrancesControlAbility;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerComponentAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility;
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class AbilityRegistry2 {
    public LandscapeEntrancesControlAbility landscapeEntrancesAbility;
    public final HomeTabAbility homeTabAbility;
    /**
     * Scope in which abilities are looked up. When it is null, every getter returns null and
     * leaves its cache empty.
     */
    public final SearchTreeEntry host;
    public InteractInfoAreaAttachAbility infoAreaAbility;
    /**
     * Used instead of the registry lookup in getPhotoSlidesAbility, but only if
     * FlagHolder442.hasLevel() is true at the moment the cache is first filled.
     */
    public final IPhotoSlidesAbility photoSlidesAbilityOverride;
    public IPhotoSlidesAbility photoSlidesAbility;
    /**
     * Same rule as photoSlidesAbilityOverride, applied in getPhotoSlidesEventAbility.
     */
    public final IPhotoSlidesEventDispatchAbility photoSlidesEventAbilityOverride;
    public IPhotoSlidesEventDispatchAbility photoSlidesEventAbility;
    public IPlayButtonAbility playButtonAbility;
    public IPlayerComponentAbility playerAbility;
    public RootCellCommonAbility rootCellAbility;
    public InteractRightAreaAttachAbility rightAreaAbility;
    public IScreenComponentAbility screenAbility;
    public CellAdaptionComponentAbility adaptionAbility;
    public CellStickerComponentAbility stickerAbility;
    public IViewPagerComponentAbility viewPagerAbility;
    public IVideoCellAbility videoCellAbility;

    /**
     * Only the host, the home tab ability and the two photo slides overrides are fixed here; every
     * other field starts null.
     */
    public AbilityRegistry2(SearchTreeEntry searchTreeEntry, HomeTabAbility homeTabAbility, IPhotoSlidesAbility iPhotoSlidesAbility, IPhotoSlidesEventDispatchAbility iPhotoSlidesEventDispatchAbility) {
        this.host = searchTreeEntry;
        this.homeTabAbility = homeTabAbility;
        this.photoSlidesAbilityOverride = iPhotoSlidesAbility;
        this.photoSlidesEventAbilityOverride = iPhotoSlidesEventDispatchAbility;
    }

    /**
     * Returns the cached info area ability, or resolves it from host with a null third argument
     * and caches it. For example, the first call with a host that provides the ability stores it,
     * and later calls skip the lookup.
     */
    public final InteractInfoAreaAttachAbility getInfoAreaAbility() {
        InteractInfoAreaAttachAbility abilityAC = this.infoAreaAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, InteractInfoAreaAttachAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.infoAreaAbility = abilityAC;
        }
        return abilityAC;
    }

    /**
     * Resolution order is the cached value, then the constructor override when the flag is set and
     * the override is non-null, then the registry lookup. Because the result is cached, a later
     * change of the flag has no effect once a value is stored.
     */
    public final IPhotoSlidesAbility getPhotoSlidesAbility() {
        IPhotoSlidesAbility abilityAC =  this.photoSlidesAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                // If the flag is true and an override was passed in, the registry is never
                // queried. If the flag is false, the override is ignored even when it is set.
                abilityAC =  FlagHolder442.hasLevel() && this.photoSlidesAbilityOverride != null ? this.photoSlidesAbilityOverride : AbilityRegistry.getAbilityAC(searchTreeEntry, IPhotoSlidesAbility.class, null);
            } else {
                abilityAC =  null;
            }
            this.photoSlidesAbility = abilityAC;
        }
        return abilityAC;
    }

    /**
     * Follows getPhotoSlidesAbility for the event dispatch ability, including the flag-gated
     * override and the caching.
     */
    public final IPhotoSlidesEventDispatchAbility getPhotoSlidesEventAbility() {
        IPhotoSlidesEventDispatchAbility abilityAC = this.photoSlidesEventAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = FlagHolder442.hasLevel() && this.photoSlidesEventAbilityOverride != null ? this.photoSlidesEventAbilityOverride : AbilityRegistry.getAbilityAC(searchTreeEntry, IPhotoSlidesEventDispatchAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.photoSlidesEventAbility = abilityAC;
        }
        return this.photoSlidesEventAbility;
    }

    /**
     * Lazily resolves and caches the play button ability. A null host or a null lookup leaves the
     * cache empty, so the lookup runs again on the next call.
     */
    public final IPlayButtonAbility getPlayButtonAbility() {
        IPlayButtonAbility abilityAC = this.playButtonAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, IPlayButtonAbility.class, null);

            } else {
                abilityAC = null;
            }
            this.playButtonAbility = abilityAC;
        }
        return this.playButtonAbility;
    }

    /**
     * The player ability is not looked up directly: the feed panel platform ability is resolved
     * first and asked for its player component.
     */
    public final IPlayerComponentAbility getPlayerAbility() {
        IPlayerComponentAbility abilityAC = playerAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {

                IFeedPanelPlatformAbility abilityAC2 = AbilityRegistry.getAbilityAC(searchTreeEntry, IFeedPanelPlatformAbility.class, null);
                // If the panel ability cannot be found, the result is null and nothing is cached,
                // so a later call retries both steps.
                if (abilityAC2 != null) {
                    abilityAC = abilityAC2.getPlayerComponentAbility();
                } else {
                    abilityAC = null;
                }

            } else {
                abilityAC = null;
            }
            this.playerAbility = abilityAC;
        }
        return this.playerAbility;
    }

    /**
     * Same lazy lookup-and-cache pattern, applied to the root cell ability.
     */
    public final RootCellCommonAbility getRootCellAbility() {
        RootCellCommonAbility abilityAC = this.rootCellAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, RootCellCommonAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.rootCellAbility = abilityAC;
        }
        return this.rootCellAbility;
    }

    /**
     * Same lazy lookup-and-cache pattern, applied to the screen component ability.
     */
    public final IScreenComponentAbility getScreenAbility() {
        IScreenComponentAbility abilityAC = this.screenAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, IScreenComponentAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.screenAbility = abilityAC;
        }
        return this.screenAbility;
    }

    /**
     * Same lazy lookup-and-cache pattern, applied to the cell adaption ability.
     */
    public final CellAdaptionComponentAbility getAdaptionAbility() {
        CellAdaptionComponentAbility abilityAC = this.adaptionAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, CellAdaptionComponentAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.adaptionAbility = abilityAC;
        }
        return this.adaptionAbility;
    }

    /**
     * Same lazy lookup-and-cache pattern, applied to the view pager ability.
     */
    public final IViewPagerComponentAbility getViewPagerAbility() {
        IViewPagerComponentAbility abilityAC = this.viewPagerAbility;
        if (abilityAC == null) {
            SearchTreeEntry searchTreeEntry = this.host;
            if (searchTreeEntry != null) {
                abilityAC = AbilityRegistry.getAbilityAC(searchTreeEntry, IViewPagerComponentAbility.class, null);
            } else {
                abilityAC = null;
            }
            this.viewPagerAbility = abilityAC;
        }
        return this.viewPagerAbility;
    }
}
