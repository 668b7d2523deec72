/*
 * Keeps the match title in step with match states. bindWidget stores the widget and, when not on
 * the anchor side, creates a MatchWidgetTitleView once and loads it with the last type from
 * onMatchTypeChanged. Start, punish and finish look up the fragment that owns the widget's content
 * view and call the title abilities registered on it. Start notifies the match-title ability and
 * resets the interact title. Punish only notifies. Finish re-initializes the interact title, then
 * notifies.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.multihost.biz.view.IInteractTitleAbility;
import com.bytedance.android.live.liveinteract.multimatch.ui.audience.v2.views.IMatchWidgetTitleAbility;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.widget.Widget;

import java.util.EnumSet;
import java.util.List;

public final class MatchTitleComponent implements InteractiveComponent
{
    /**
     * Starts as UNKNOWN. A change made after binding is not pushed to an already loaded title
     * view; only the next bindWidget passes it on.
     */
    public MatchType matchType = MatchType.UNKNOWN;

    /**
     * Created lazily on the non-anchor side and reused across bindings until onDestroy unloads and
     * drops it.
     */
    public MatchWidgetTitleView titleView;

    public MatchBaseWidget widget;

    public ComponentPriority priority;

    public MatchTitleComponent() {
        EnumSet.noneOf(MatchRole.class);
        this.priority = ComponentPriority.P1;
    }


    @Override
    public final ComponentPriority getPriority() {
        return this.priority;
    }

    @Override
    public final void onDestroy() {
        // The view is unloaded before the reference is cleared, so a later bindWidget builds a
        // fresh one.
        MatchWidgetTitleView view = this.titleView;
        if (view != null) {
            view.unloadTitle();
        }
        this.titleView = null;
        this.widget = null;
    }

    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        this.widget = widget;
        // The anchor side gets no title view. Only the widget is stored.
        if (!LiveUtilsKt.isAnchor(widget.provideDataChannel())) {
            // An existing view is reused, so rebinding reloads the same instance with the current
            // match type.
            if (this.titleView == null) {
                this.titleView = new MatchWidgetTitleView();
            }
            MatchWidgetTitleView view = this.titleView;
            if (view != null) {
                view.loadTitle(widget, this.matchType);
            }
        }
    }

    @Override
    public final void onDrawState(MatchLayoutEvent event) {}

    @Override
    public final void onSettleState(MatchLayoutEvent event) {}

    @Override
    public final void onPunishState(MatchLayoutEvent event) {
        Widget baseWidget = this.widget;
        if (baseWidget != null) {
            // The lookup chain stops silently at the first missing link: no owning fragment, no
            // ability host or no registered ability.
            Fragment fragment = ViewTagHelper.findFragment(baseWidget.contentView);
            if (fragment != null) {
                AbilityHost abilityHost = AbilityScope.getAbilityHost(fragment, null);
                if (abilityHost != null) {
                    IMatchWidgetTitleAbility ability = AbilityResolver.getAbility(abilityHost, IMatchWidgetTitleAbility.class, null);
                    if (ability != null) {
                        ability.onMatchPunish();
                    }
                }
            }
        }
    }

    @Override
    public final void onStartState(MatchLayoutEvent event) {
        Widget baseWidget = this.widget;
        if (baseWidget != null) {
            Fragment fragment = ViewTagHelper.findFragment(baseWidget.contentView);
            if (fragment != null) {
                AbilityHost abilityHost = AbilityScope.getAbilityHost(fragment, null);
                if (abilityHost != null) {
                    IMatchWidgetTitleAbility ability = AbilityResolver.getAbility(abilityHost, IMatchWidgetTitleAbility.class, null);
                    if (ability != null) {
                        ability.onMatchStart();
                    }
                }
            }

            // The fragment is looked up again for the second ability. The interact title is reset
            // even when the match-title ability was missing.
            Fragment fragment1 = ViewTagHelper.findFragment(baseWidget.contentView);
            if (fragment1 != null) {
                IInteractTitleAbility titleAbility =
                        InteractTitleAbilityUtils.getTitleAbility(AbilityScope.getInteractHost(fragment1, null));
                if (titleAbility != null) {
                    titleAbility.resetTitle();
                }
            }
        }
    }

    @Override
    public final void onMatchTypeChanged(MatchType matchType) {
        // Stored only. It takes effect at the next bindWidget.
        this.matchType = matchType;
    }

    @Override
    public final void onBattleInfo(BattleInfoResponse battleInfo, BattleInfoScene scene) {}

    @Override
    public final void onAudienceInfo(MatchEvent event, BattleInfoScene scene) {}

    @Override
    public final void onFinishState(MatchLayoutEvent event) {
        Widget baseWidget = this.widget;
        if (baseWidget != null) {
            // Finish runs the two steps in the reverse order of start: the interact title is
            // re-initialized first, then the match-title ability is told the match finished.
            Fragment fragment = ViewTagHelper.findFragment(baseWidget.contentView);
            if (fragment != null) {
                IInteractTitleAbility titleAbility =
                        InteractTitleAbilityUtils.getTitleAbility(AbilityScope.getInteractHost(fragment, null));
                if (titleAbility != null) {
                    titleAbility.initTitle();
                }
            }

            Fragment fragment1 = ViewTagHelper.findFragment(baseWidget.contentView);
            if (fragment1 != null) {
                AbilityHost abilityHost = AbilityScope.getAbilityHost(fragment1, null);
                if (abilityHost != null) {
                    IMatchWidgetTitleAbility ability = AbilityResolver.getAbility(abilityHost, IMatchWidgetTitleAbility.class, null);
                    if (ability != null) {
                        ability.onMatchFinish();
                    }
                }
            }
        }
    }

    @Override
    public final void onIMMessage(BaseMessage message) {}

    @Override
    public final void onLinkChanged(int oldMatchType, int matchType, List oldUserList, List userList, List toLinkUsers, List toUnlinkUsers) {}

    @Override
    public final void onUserListChanged(List<MatchUser> userList, List<MatchUser> oldUserList) {}


}
