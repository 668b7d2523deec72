/*
 * Runs one custom accessibility action for a feed cell, as dispatched by
 * FeedCellAccessibilityDelegate. It clears ActionState.pending, and only when
 * ActionState.enabledLazy is true does it map the action id to a cell operation: pause, play,
 * next, previous, more options, like, follow, fast forward or rewind. After a mapped operation it
 * logs click_feed_tool_button with enter_from, enter_method custom_action and the chosen
 * button_type. Unmapped ids and a missing more-options anchor return without logging. The
 * abilities it needs are resolved lazily and cached on the cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.feed.platform.cell.ability.VideoDiggAssemAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class FeedToolActionTask implements Function0 {
    /**
     * The delegate whose cell every branch acts on.
     */
    public final FeedCellAccessibilityDelegate host;

    /**
     * Accessibility action id compared against the tool resource ids.
     */
    public final int actionId;

    /**
     * Always returns null; the result only satisfies Function0.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        // Cleared before the enabled check, so it is reset even when the feature is off.
        ActionState.pending = Boolean.FALSE;
        if (((Boolean) ActionState.enabledLazy.getValue()).booleanValue()) {
            String str;
            if (i == R.id.q4) {
                VideoViewCell.getPlayerController(this.host.cell).pause();
                VideoViewCell videoViewCell = this.host.cell;
                // isReady is read after the pause call to choose the caption update; the play
                // branch does the same.
                videoViewCell.updateCaptionText(!videoViewCell.isReady);
                str = "pause";
            } else if (i == R.id.q5) {
                VideoViewCell.getPlayerController(this.host.cell).tryResumePlay();
                VideoViewCell videoViewCell2 = this.host.cell;
                videoViewCell2.updateCaptionText(!videoViewCell2.isReady);
                str = "play";
            } else if (i == R.id.q3) {
                this.host.cell.getViewPagerAbility().playNext();
                str = "next";
            } else if (i == R.id.q6) {
                // With no panel ability, or with the panel not at index 0, previous means the
                // prior item; at index 0 it switches the home view pager instead.
                if (this.host.cell.getPanelAbility() == null || this.host.cell.feedPanelAbility.getCurrentIndex() != 0) {
                    this.host.cell.getViewPagerAbility().playPrevious();
                } else {
                    VideoViewCell videoViewCell3 = this.host.cell;
                    // Resolved once and cached on the cell; a null result is looked up again on
                    // the next action.
                    if (videoViewCell3.homeViewPagerAbility == null) {
                        SearchTreeEntry abilityHost = videoViewCell3.abilityHost;
                        HomeViewPagerAbility homeViewPagerAbility;
                        // With scope abilities enabled, the main activity scope is searched; a
                        // missing scope or an object of another type gives null.
                        if (AbilityScopeConfig.isScopeAbilityEnabled()) {
                            // Look the ability up in the main activity scope.
                            AbilityScope scope = ScopeResolver.findScope(abilityHost, MainActivityScope.class);
                            Object ability;
                            if (scope != null) {
                                ability = scope.getAbility(HomeViewPagerAbility.class);
                            } else {
                                ability = null;
                            }
                            homeViewPagerAbility = ability instanceof HomeViewPagerAbility ? (HomeViewPagerAbility) ability : null;
                        } else {
                            homeViewPagerAbility = AbilityRegistry.getAbility(abilityHost, HomeViewPagerAbility.class, null);
                        }
                        videoViewCell3.homeViewPagerAbility = homeViewPagerAbility;
                    }
                    // If no pager ability was found, nothing switches, yet previous is still
                    // logged.
                    if (videoViewCell3.homeViewPagerAbility != null) {
                        this.host.cell.homeViewPagerAbility.performSwitch(",", "click_button", false);
                    }
                }
                str = "previous";
            } else if (i == R.id.q0) {
                VideoViewCell videoViewCell5 = this.host.cell;
                // The more-options anchor comes from the cell data holder and is cached on the
                // cell.
                if (videoViewCell5.defaultListener == null) {
                    videoViewCell5.defaultListener = videoViewCell5.getCellDataHolder();
                }
                MoreOptionsAnchor moreOptionsAnchor = this.host.cell.defaultListener;
                // No anchor means no tool ran, so nothing is logged.
                if (moreOptionsAnchor == null) {
                    return null;
                }
                moreOptionsAnchor.showAt(0.0f, 0.0f);
                str = "more_options";
            } else if (i == R.id.q2) {
                VideoViewCell videoViewCell6 = this.host.cell;
                // The like ability is looked up in the registry once and cached for later taps.
                if (videoViewCell6.diggAbility == null) {
                    videoViewCell6.diggAbility = AbilityRegistry.getAbility(videoViewCell6.abilityHost, VideoDiggAssemAbility.class, null);
                }
                videoViewCell6.diggAbility.performDigg();
                str = "like";
            } else if (i == R.id.q1) {
                this.host.cell.getAvatarAbility().toggleFollow();
                str = "follow";
            } else if (i == R.id.pz) {
                // false seeks forward and true seeks back, matching the button_type logged below.
                this.host.cell.seekRelative(false);
                str = "fast_forward";
            } else if (i == R.id.q7) {
                this.host.cell.seekRelative(true);
                str = "rewind";
            } else {
                // Unknown ids end here without logging.
                return null;
            }
            // Reached only after a mapped action; button_type carries the name chosen above, for
            // example play for the resume branch.
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putEnterFrom(this.host.cell.getEnterFrom(), "enter_from");
            paramsBuilder.putSanitized("enter_method", "custom_action");
            paramsBuilder.putSanitized("button_type", str);
            EventTracker43.trackEventAll("click_feed_tool_button", paramsBuilder.jsonObject);
        }
        return null;
    }

    public FeedToolActionTask(FeedCellAccessibilityDelegate feedCellAccessibilityDelegate, int i) {
        this.host = feedCellAccessibilityDelegate;
        this.actionId = i;
    }
}
