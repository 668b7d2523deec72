/*
 * Responds to page selection on a feed panel. When the outer live feature is enabled and the
 * current item is live, it pushes the next item's cover to the live service. When the survey is
 * enabled, it passes the entry method to the survey host. Only the single-argument onPageSelected
 * does any work; every other page callback is empty, and the ability may be null at each step.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.feed.platform.panel.live.FypLiveCardComponent;

import java.util.List;

public final class LivePageSelectListener implements PageChangeListener10 {

    public final FypLiveCardComponent component;

    public LivePageSelectListener(FypLiveCardComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int position) {
        // The early returns below end the whole method, so in those cases the survey section
        // further down is skipped as well.
        if ((Boolean) component.liveOuterEnabledLazy.getValue()) {
            IFeedPanelPlatformAbility ability = component.getAbility();
            if (ability != null) {
                Aweme currentAweme = ability.getCurrentAweme();
                if (currentAweme != null && AwemeSaaSExtKt.isLive(currentAweme)) {
                    IFeedPanelPlatformAbility ability2 = component.getAbility();
                    if (ability2 == null) {
                        return;
                    }
                    List<Aweme> awemeList = ability2.getAwemeList();
                    if (awemeList == null) {
                        return;
                    }
                    IFeedPanelPlatformAbility ability3 = component.getAbility();
                    if (ability3 == null) {
                        return;
                    }
                    // The next index is one past the current index. For example, current index 4
                    // on a list of 5 gives 5, which fails the size check, so the cover is cleared.
                    int nextIndex = ability3.getCurrentIndex() + 1;
                    if (awemeList.size() > nextIndex) {
                        Aweme nextAweme = ListProtector.get(awemeList, nextIndex);
                        // Type 0 items send the author's avatar thumbnail and the video cover,
                        // each null when the author or video is missing; any other type clears the
                        // next cover.
                        if (nextAweme.getAwemeType() == 0) {
                            ILiveOuterService handler = (ILiveOuterService) component.eventHandlerLazy.getValue();
                            if (handler != null) {
                                User author = nextAweme.getAuthor();
                                UrlModel avatar = author != null ? author.getAvatarThumb() : null;
                                Video video = nextAweme.getVideo();
                                handler.updateNextCover(avatar, video != null ? video.getCover() : null);
                            }
                        } else {
                            ILiveOuterService handler = (ILiveOuterService) component.eventHandlerLazy.getValue();
                            if (handler != null) {
                                handler.updateNextCover(null, null);
                            }
                        }
                    } else {
                        // With no next item, the cover is cleared by passing two nulls.
                        ILiveOuterService handler = (ILiveOuterService) component.eventHandlerLazy.getValue();
                        if (handler != null) {
                            handler.updateNextCover(null, null);
                        }
                    }
                }
            }
        }

        // The entry method is forwarded only when the ability, the method and the survey host are
        // all non-null.
        if ((Boolean) component.surveyEnabledLazy.getValue()) {
            IFeedPanelPlatformAbility ability = component.getAbility();
            if (ability != null) {
                String enterMethod = ability.getEnterMethod();
                if (enterMethod != null) {
                    LiveSurveyHost host = (LiveSurveyHost) component.surveyHostLazy.getValue();
                    if (host != null) {
                        host.setEnterMethod(enterMethod);
                    }
                }
            }
        }
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position, boolean isUserInitiated) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean isUserInitiated) {
    }
}
