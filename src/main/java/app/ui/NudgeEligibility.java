/*
 * Decides whether a nudge may be shown for a notice, returning false at the first failed check.
 * The comment input must be visible, the notice must have a UI template, and its middle-bottom
 * buttons must include one of type 4. Outside the NEW_ACTIVITY scenario, those checks are enough.
 * In that scenario, a notice whose right secondary type is 1 gets a nudge item built from the
 * first title sender and its nudge data, and the host's presenter may veto it through
 * shouldSuppress.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeExtraData;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NudgeData;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplate;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplateButton;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.TitleTemplate;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class NudgeEligibility {
    public static final NudgeEligibility INSTANCE = new NudgeEligibility();

    /**
     * notice is dereferenced without a null check, so callers must pass a non-null notice; host
     * may be null.
     */
    public static boolean canShowNudge(Context context, MusNotice notice, NoticeListHost host) {
        boolean commentInputVisible = CommentServiceHolder.getService().isCommentInputVisible();
        if (!commentInputVisible) {
            return false;
        }

        GeneralTemplateNotice templateNotice = notice.templateNotice;
        NoticeUITemplate uiTemplate = templateNotice != null ? templateNotice.uiTemplate : null;
        if (uiTemplate == null) {
            return false;
        }

        List<NoticeUITemplateButton> bottomButtons = uiTemplate.middleBottomButtons;
        boolean hasTargetButton = false;
        if (bottomButtons != null) {
            for (NoticeUITemplateButton button : bottomButtons) {
                Integer buttonType = button.type;
                // The null check guards unboxing. For example, buttons of types 2 and 4 pass,
                // while types 2 and 3, or no buttons at all, return false.
                if (buttonType != null && buttonType == 4) {
                    hasTargetButton = true;
                    break;
                }
            }
        }
        if (!hasTargetButton) {
            return false;
        }

        ActivityFlag scenario = null;
        if (host != null) {
            scenario = host.getScenario();
        }
        // A null host leaves scenario null, so this block is skipped and the method returns true.
        if (scenario == ActivityFlag.NEW_ACTIVITY) {
            User sender = null;
            TitleTemplate titleTemplate = uiTemplate.titleTemplate;
            if (titleTemplate != null) {
                List<User> fromUsers = titleTemplate.fromUsers;
                if (fromUsers != null) {
                    sender = ListUtils17.firstOrNull(fromUsers);
                }
            }
            NudgeData nudgeData = null;
            GeneralTemplateNotice templateNotice2 = notice.templateNotice;
            if (templateNotice2 != null) {
                NoticeExtraData extraData = templateNotice2.extraData;
                if (extraData != null) {
                    nudgeData = extraData.getNudgeData();
                }
            }

            // host cannot be null here, because only a non-null host can supply NEW_ACTIVITY.
            NoticePresenter2 presenter = host.getInteractor();

            GeneralTemplateNotice templateNotice3 = notice.templateNotice;
            if (templateNotice3 != null) {
                NoticeUITemplate uiTemplate3 = templateNotice3.uiTemplate;
                // Only notices with right secondary type 1 can be suppressed by the presenter
                if (uiTemplate3 != null && uiTemplate3.rightSecondaryType == 1) {
                    // sender and nudgeData may still be null here; they are passed on as they are.
                    NudgeInfoWrapper nudgeInfo = NoticeNudgeManager.buildNudgeItem(notice, sender, nudgeData, context, presenter);
                    // Suppression needs both a built item and a presenter; if either is missing,
                    // the nudge is allowed.
                    if (nudgeInfo != null && presenter != null && presenter.shouldSuppress(nudgeInfo)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
