/*
 * Opens the repost share sheet on the current host activity and logs that it was shown.
 * showRepostSharePanel resolves the activity, fills a new RepostSharePanel with every argument,
 * builds its behavior and sheet configuration, registers the sheet for analytics and shows it,
 * then tracks a ttsocial_share_panel_show event from the panel's own fields. When no HostActivity
 * can be found, nothing is shown or logged.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanelBehavior;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class RepostSharePanelLauncher {
    public static void showRepostSharePanel(
            Aweme aweme,
            UpvoteStruct upvoteData,
            RepostReplyStruct repostReplyData,
            boolean isRepostFromChannel,
            String replyEnterFrom,
            String enterMethod,
            String enterType,
            RepostInteractListViewModel deleteHandler,
            UpvoteStruct repostedUpvoteStruct,
            Function0 clickRepostCallback,
            Fragment fragment,
            boolean isUpvoteHasBeenRepost) {
        // The activity stays null when there is no current host or the host has no activity;
        // otherwise ActivityResolver2 maps the host's activity to the one used below.
        Activity activity = null;
        ScenePageHost pageHost = ActivityStack2.getCurrentHost();
        if (pageHost != null) {
            Activity context = pageHost.getActivity();
            if (context != null) {
                activity = ActivityResolver2.findActivity(context);
            }
        }
        // Any activity that is not a HostActivity, null included, skips everything below.
        if (activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) activity;
            if (hostActivity != null) {
                HostActivity hostActivity2 = hostActivity;
                RepostSharePanel panelFragment = new RepostSharePanel();
                RepostSharePanel repostSharePanel = panelFragment;

                // Every argument is copied onto the panel before it is shown; the same panel
                // object becomes the sheet's content fragment below.
                repostSharePanel.aweme = aweme;
                repostSharePanel.upvoteStruct = upvoteData;
                repostSharePanel.repostReplyStruct = repostReplyData;
                repostSharePanel.repostFromChannel = isRepostFromChannel;
                repostSharePanel.enterFrom = replyEnterFrom;
                repostSharePanel.enterMethod = enterMethod;
                repostSharePanel.enterType = enterType;
                repostSharePanel.deleteHandler = deleteHandler;
                repostSharePanel.repostedUpvoteStruct = repostedUpvoteStruct;
                repostSharePanel.upvoteHasBeenRepost = isUpvoteHasBeenRepost;
                repostSharePanel.clickCallback = clickRepostCallback;
                repostSharePanel.fragment = fragment;

                Integer backgroundInt = ThemeAttrResolver2.resolveAttr(R.attr.a0o, hostActivity2);
                // An unresolved background attribute falls back to 0, which as a color int is
                // fully transparent.
                int backgroundColor = backgroundInt != null ? backgroundInt.intValue() : 0;

                RepostSharePanelBehavior repostSharePanelBehavior = new RepostSharePanelBehavior();
                // The peek offset is set only for a positive GateClover level and is derived from
                // that level by SheetOffsets; a level of 0 or below keeps the behavior's default.
                if (GateClover.getLevel() > 0) {
                    int minPeekTopOffset = SheetOffsets.fromLevel(GateClover.getLevel());
                    repostSharePanelBehavior.minPeekTopOffset = minPeekTopOffset;
                }
                repostSharePanel.behavior = repostSharePanelBehavior;

                SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
                sheetConfig.setState(4);
                sheetConfig.sheet.backgroundColor = backgroundColor;
                // Draggable and hideable are both turned on, and the same behavior instance goes
                // to both the panel and the sheet.
                sheetConfig.sheet.draggable = true;
                sheetConfig.sheet.contentFragment = panelFragment;
                sheetConfig.sheet.useAltSheetLayout = false;
                sheetConfig.sheet.dismissListener = new DismissDispatcher4(repostSharePanel, 5);
                sheetConfig.setCornerRadius(53);
                sheetConfig.sheet.hideable = true;
                sheetConfig.sheet.behavior = repostSharePanelBehavior;

                // The panel keeps a reference to its sheet, and the sheet is registered with
                // AnalyticsLogger3 before it is shown.
                repostSharePanel.sheet = sheetConfig.sheet;
                ArrayList<JSONObject> callback = AnalyticsLogger3.events;
                AnalyticsLogger3.register(repostSharePanel.sheet);

                DialogFragment sheetDialog = repostSharePanel.sheet;
                // The sheet is shown through the activity's support fragment manager under the tag
                // repost_share_panel.
                if (sheetDialog != null) {
                    FragmentManager fm = hostActivity2.getSupportFragmentManager();
                    sheetDialog.show(fm, "repost_share_panel");
                }

                RepostEventTracker eventTracker = RepostEventTracker.INSTANCE;
                // Event values are read back from the panel, so they match the arguments set
                // above.
                String panelEnterFrom = repostSharePanel.enterFrom;
                String panelEnterType = repostSharePanel.enterType;
                Aweme panelAweme = repostSharePanel.aweme;
                eventTracker.getClass();

                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.putSanitized("enter_from", panelEnterFrom);
                paramsBuilder.putSanitized("enter_type", panelEnterType);
                // group_id comes from the aweme's aid and author_id from its author's uid; each
                // stays null when the aweme or the author is missing.
                String groupId = null;
                if (panelAweme != null) {
                    groupId = panelAweme.getAid();
                }
                paramsBuilder.putSanitized("group_id", groupId);
                String authorId = null;
                if (panelAweme != null) {
                    User author = panelAweme.getAuthor();
                    if (author != null) {
                        authorId = author.getUid();
                    }
                }
                paramsBuilder.putSanitized("author_id", authorId);
                paramsBuilder.putSanitized("panel_source", "repost_share_panel");
                // The show event is tracked even when the sheet reference was null and nothing was
                // shown.
                EventTracker43.trackEventAll("ttsocial_share_panel_show", paramsBuilder.params);
            }
        }
    }
}
