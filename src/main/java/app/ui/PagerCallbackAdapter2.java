/*
 * Adapts a page-change listener interface to one of four components chosen by the kind fixed at
 * construction. Each interface callback switches on kind and forwards to a static handler that
 * casts the shared component to its expected type. Only the single-argument page-selected callback
 * does any work; every other handler, including the two-argument page-selected overloads, is
 * empty. On selection, the handlers log template events for the current Aweme, dismiss a title
 * panel, or post one of two label runnables depending on the DSP service's song check.
 */
package app.ui;

import runnable.DispatchRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo;
import com.ss.android.ugc.aweme.detail.component.biz.MusicBottomComponent;
import com.ss.android.ugc.aweme.detail.component.biz.MusicRecommendTemplateBottomComponent;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.title.TitlePanelComponent;
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.SpotlightProfileDetailBottomComponent;
import com.ss.android.ugc.aweme.music.model.Music;

/**
 * Kind values: 0 MusicBottomComponent, 1 MusicRecommendTemplateBottomComponent, 2
 * TitlePanelComponent, 3 SpotlightProfileDetailBottomComponent; any other kind turns every
 * callback into a no-op.
 */
public class PagerCallbackAdapter2 implements PageChangeListener10 {
    /**
     * Must be an instance of the type that matches kind; the handlers cast it without checking, so
     * a mismatch throws ClassCastException on the first page selection.
     */
    public Object component;
    public final int kind;
    public PagerCallbackAdapter2(Object component, int  kind) {
        this.kind = kind;
        this.component = component;
    }

    /**
     * Each dispatcher below switches on kind with one case per component and no default, so an
     * unknown kind falls through silently.
     */
    @Override
    public final void onBeforePageChange() {
        switch (kind) {
            case 0: onBeforePageChangeMusic(this); break;
            case 1: onBeforePageChangeMusicRecommend(this); break;
            case 2: onBeforePageChangeTitlePanel(this); break;
            case 3: onBeforePageChangeSpotlight(this); break;
        }
    }
   /**
    * Scroll state changes reach only empty handlers for all four kinds, and the state value is
    * dropped.
    */
   @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            case 0: onPageScrollStateChangedMusic(this, state); break;
            case 1: onPageScrollStateChangedMusicRecommend(this, state); break;
            case 2: onPageScrollStateChangedTitlePanel(this, state); break;
            case 3: onPageScrollStateChangedSpotlight(this, state); break;
        }
    }
    /**
     * Called during a drag with the page position and fractional offset; all four targets ignore
     * these values.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0: onPageScrolledMusic(this, position, positionOffset, positionOffsetPixels); break;
            case 1: onPageScrolledMusicRecommend(this, position, positionOffset, positionOffsetPixels); break;
            case 2: onPageScrolledTitlePanel(this, position, positionOffset,positionOffsetPixels); break;
            case 3: onPageScrolledSpotlight(this, position, positionOffset, positionOffsetPixels); break;
        }
    }
    /**
     * End-of-scroll reports are likewise dropped by every kind.
     */
    @Override
    public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0: onPageScrolledEndMusic(this, position, positionOffset, positionOffsetPixels); break;
            case 1: onPageScrolledEndMusicRecommend(this, position, positionOffset, positionOffsetPixels); break;
            case 2: onPageScrolledEndTitlePanel(this, position, positionOffset, positionOffsetPixels); break;
            case 3: onPageScrolledEndSpotlight(this, position, positionOffset, positionOffsetPixels); break;
        }
    }
    /**
     * The only callback with behavior: each kind's single-argument handler reacts to the newly
     * selected page and ignores the position.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0: onPageSelectedMusic(this, position); break;
            case 1: onPageSelectedMusicRecommend(this, position); break;
            case 2: onPageSelectedTitlePanel(this, position); break;
            case 3: onPageSelectedSpotlight(this, position); break;
        }
    }
    /**
     * The flagged overload reaches only empty handlers, so a caller that reports selection only
     * through this overload triggers no logging, dismissal or label update.
     */
    @Override
    public final void onPageSelected(int position, boolean flag) {
        switch (kind) {
            case 0: onPageSelectedMusic(this, position, flag); break;
            case 1: onPageSelectedMusicRecommend(this, position, flag); break;
            case 2: onPageSelectedTitlePanel(this, position, flag); break;
            case 3: onPageSelectedSpotlight(this, position, flag); break;
        }
    }
    /**
     * Unselection carries a PageInfo4 that no handler reads.
     */
    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
        switch (kind) {
            case 0: onPageUnSelectedMusic(this, pageInfo); break;
            case 1: onPageUnSelectedMusicRecommend(this, pageInfo); break;
            case 2: onPageUnSelectedTitlePanel(this, pageInfo); break;
            case 3: onPageUnSelectedSpotlight(this, pageInfo); break;
        }
    }
    /**
     * Both scroll-to-item-start overloads forward to handlers that do nothing.
     */
    @Override
    public final void onScrollToItemStart(int position) {
        switch (kind) {
            case 0: onScrollToItemStartMusic(this, position); break;
            case 1: onScrollToItemStartMusicRecommend(this, position); break;
            case 2: onScrollToItemStartTitlePanel(this, position); break;
            case 3: onScrollToItemStartSpotlight(this, position); break;
        }
    }
    @Override
    public final void onScrollToItemStart(int position, boolean flag) {
        switch (kind) {
            case 0: onScrollToItemStartMusic(this, position, flag); break;
            case 1: onScrollToItemStartMusicRecommend(this, position, flag); break;
            case 2: onScrollToItemStartTitlePanel(this, position, flag); break;
            case 3: onScrollToItemStartSpotlight(this, position, flag); break;
        }
    }



    /**
     * Empty targets give each switch case a method to call; adding behavior for a kind means
     * filling in its method here.
     */
    public static final void onBeforePageChangeMusic(PagerCallbackAdapter2 pagerCallbackAdapter2){}
    public static final void onBeforePageChangeMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2){}
    public static final void onBeforePageChangeTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2){}
    public static final void onBeforePageChangeSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2){}

    public static final void onPageScrollStateChangedMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int i) {

    }
    public static final void onPageScrollStateChangedMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int i) {

    }
    public static final void onPageScrollStateChangedTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int i) {

    }
    public static final void onPageScrollStateChangedSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int i) {

    }

    public static final void onPageScrolledMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}

    public static final void onPageScrolledEndMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledEndMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledEndTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}
    public static final void onPageScrolledEndSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Kind 0 first forwards selection to the component. It then tags the visit with enterType
     * "click" or "slide" from clickTriggered and logs template events for the current Aweme when
     * that Aweme carries an MDP template pin.
     */
    public static final void onPageSelectedMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos) {
        MusicBottomComponent musicBottomComponent = (MusicBottomComponent) pagerCallbackAdapter2.component;
        // Called before the Aweme lookup, so the component handles the selection even when there
        // is no current Aweme.
        musicBottomComponent.onPageSelected();
        IFeedPanelPlatformAbility panelAbility = musicBottomComponent.getPlatformAbility();
         Aweme currentAweme = panelAbility != null ? panelAbility.getCurrentAweme() : null;
         if (currentAweme != null) {
             Aweme aweme = currentAweme;
             MDPRecommendTemplateInfo templateInfo = MdpTemplateHelper.getTemplateInfo(currentAweme);
             boolean clickTriggered = musicBottomComponent.clickTriggered;
             // Any selection not preceded by setting clickTriggered counts as a slide.
             String enterMethod = clickTriggered ? "click" : "slide";
             musicBottomComponent.enterType = enterMethod;
             // The video-click event is sent only for slides. A slide with a pin sends both
             // events, a click with a pin sends only the preview event, and no pin sends nothing.
             if (!clickTriggered && MdpTemplateHelper.hasMdpTemplatePin(aweme)) {
                  EventLogger.logEvent("tt_template_video_click", TemplateRecommendHelper.buildParams(aweme, "video_card", musicBottomComponent.enterType, templateInfo));
             }
             if (MdpTemplateHelper.hasMdpTemplatePin(aweme)) {
                  EventLogger.logEvent("enter_tt_template_video_preview_page", TemplateRecommendHelper.buildParams(aweme, "video_card", musicBottomComponent.enterType, templateInfo));
             }
             // Reset so the next selection defaults to a slide; this runs only when a current
             // Aweme exists, so without one a set flag carries over to the next selection.
             musicBottomComponent.clickTriggered = false;
         }
    }
    /**
     * The flagged overload for kind 0 does nothing.
     */
    public static final void onPageSelectedMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos, boolean flag) {}
    /**
     * Kind 1 logs the preview-page event with source "asset_card" and a method that is always
     * "click". It uses the template info held by the component instead of deriving it from the
     * Aweme.
     */
    public static final void onPageSelectedMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos) {
        MusicRecommendTemplateBottomComponent recommendComponent = (MusicRecommendTemplateBottomComponent) pagerCallbackAdapter2.component;

        // abilityRef and templateInfoRef are read through getValue on each selection. A null
        // ability or Aweme skips logging, while a null template info is still passed to
        // buildParams.
        IFeedPanelPlatformAbility panelAbility = (IFeedPanelPlatformAbility) recommendComponent.abilityRef.getValue();
                if (panelAbility != null) {
                    Aweme currentAweme = panelAbility.getCurrentAweme();
                    if (currentAweme != null) {
                        Aweme aweme = currentAweme;
                        MDPRecommendTemplateInfo templateInfo = (MDPRecommendTemplateInfo) recommendComponent.templateInfoRef.getValue();
                        EventLogger.logEvent("enter_tt_template_video_preview_page", TemplateRecommendHelper.buildParams(aweme, "asset_card", "click", templateInfo));
                    }
                }


    }
    public static final void onPageSelectedMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos, boolean flag) {

    }
    /**
     * Kind 2: any page selection dismisses the title panel with reason UNKNOWN, whatever the
     * position.
     */
    public static final void onPageSelectedTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos) {
         ((TitlePanelComponent) pagerCallbackAdapter2.component).dismiss(DismissReason5.UNKNOWN);
    }
    public static final void onPageSelectedTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos, boolean flag) {

    }
    /**
     * Kind 3 posts one of two runnables on the platform label. Runnable kind 138 follows
     * updateDspLabel when the current Aweme's music has song infos the DSP service contains;
     * runnable kind 139 is posted otherwise.
     */
    public static final void onPageSelectedSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos) {
        SpotlightProfileDetailBottomComponent spotlightProfileDetailBottomComponent = ((SpotlightProfileDetailBottomComponent) pagerCallbackAdapter2.component);

        IFeedPanelPlatformAbility panelAbility = spotlightProfileDetailBottomComponent.getPanelAbility();
        Aweme aweme = panelAbility != null ? panelAbility.getCurrentAweme() : null;
        if (aweme != null) {
            Music music = aweme.getMusic();
            // A missing ability, Aweme or music, or songs that are not contained, all fall through
            // to the kind 139 path below.
            if (music != null && AddToDspServiceProxy.instance.containsSongs(music.getTT2DSPSongInfos())) {
                spotlightProfileDetailBottomComponent.updateDspLabel();
                TuxButton tuxButton = spotlightProfileDetailBottomComponent.platformLabel;
                if (tuxButton != null) {
                    HandlerHook.viewPost(tuxButton, new DispatchRunnable(spotlightProfileDetailBottomComponent, 138));
                    return;
                }
                // Both branches return, so when the label is null after updateDspLabel, no
                // runnable is posted and the fallback below is skipped.
                return;
            }
        }
        // Reached only on the fallback path; a null label means nothing is posted.
        TuxButton tuxButton2 = spotlightProfileDetailBottomComponent.platformLabel;
        if (tuxButton2 != null) {
            HandlerHook.viewPost(tuxButton2, new DispatchRunnable(spotlightProfileDetailBottomComponent, 139));
        }
    }
    /**
     * The flagged overload for kind 3 is empty, as are those for kinds 1 and 2.
     */
    public static final void onPageSelectedSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int pos, boolean flag) {

    }

    /**
     * Unselection handlers ignore the page info for all kinds.
     */
    public static final void onPageUnSelectedMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, PageInfo4 pageInfo) {}
    public static final void onPageUnSelectedMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, PageInfo4 pageInfo) {}
    public static final void onPageUnSelectedTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, PageInfo4 pageInfo) {}
    public static final void onPageUnSelectedSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, PageInfo4 pageInfo) {}

    /**
     * Scroll-to-item-start handlers are empty for every kind and both overloads.
     */
    public static final void onScrollToItemStartMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int position) {}
    public static final void onScrollToItemStartMusic(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, boolean flag) {}
    public static final void onScrollToItemStartMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int position) {}
    public static final void onScrollToItemStartMusicRecommend(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, boolean flag) {}
    public static final void onScrollToItemStartTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int position) {}
    public static final void onScrollToItemStartTitlePanel(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, boolean flag) {}
    public static final void onScrollToItemStartSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int position) {}
    public static final void onScrollToItemStartSpotlight(PagerCallbackAdapter2 pagerCallbackAdapter2, int position, boolean flag) {}
}
