/*
 * Handles a debounced tap on a creation-guide toolkit button of a bulletin profile cell. After
 * recording the panel's observed count, it branches on the toolkit model's type. Type 1 may open a
 * share panel with a copy-link channel, 2 shares an invite through BulletinBoardShareHelper, 3
 * opens the board profile editor or a quota message, and any other value, including null, follows
 * the model's schema URL. Every non-null click then ends with a click event for the board.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinProfileEditFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardInviteSharePackage;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinBoardShareAbilityHandler;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinCopyLinkChannel;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinProfileToolkitCell;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinToolkitModel;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

/**
 * Both fields are fixed at construction. The cell supplies the view model, context and panel
 * state, and the toolkit model supplies the type, schema URL and event params.
 */
public final class BulletinCreationGuideClickListener extends DebouncedClickListener9 {
    public final BulletinProfileToolkitCell cell;
    public final BulletinToolkitModel toolkitModel;

    /**
     * Passes 1000L to DebouncedClickListener9 as its debounce value.
     */
    public BulletinCreationGuideClickListener(BulletinProfileToolkitCell cell, BulletinToolkitModel bulletinToolkitModel) {
        this.cell = cell;
        this.toolkitModel = bulletinToolkitModel;
        super(1000L);
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips everything, including the event report below.
        if (view != null) {
            AssemVMLazy lazy = this.cell.panelLazy;
            PanelStateViewModel panelState = (PanelStateViewModel) lazy.getValue();
            // Runs before the type switch, so every non-null click records the current
            // observeCount value under BackPressEvent.KEY, whichever branch follows.
            panelState.bindItem(BackPressEvent.KEY, ((Number) panelState.observeCount().getValue()).intValue());
            Integer type = this.toolkitModel.getType();
            if (type != null && type.intValue() == 1) {
                // Type 1 needs a share model in the state and an activity reachable from the
                // cell's view; if either is missing, the click only records and reports.
                BulletinShareModel shareModel = ((BulletinProfileState) this.cell.getViewModel().getState()).shareModel;
                if (shareModel != null) {
                    HostActivity activity = ViewModelFactory7.findActivityOrNull(this.cell.itemView.getContext());
                    if (activity != null) {
                        View itemView = this.cell.itemView;
                        Map extra = MapUtils.mapOfPair(new Pair<>("from_bb_channel_id", shareModel.bulletinId));
                        // Template type 2000 is decoded from contentPb exactly as
                        // BulletinBoardShareHelper does it, and a null result skips the panel.
                        BaseTemplate template = TemplateDecoder.decodeTemplate(2000, shareModel.contentPb);
                        if (template != null) {
                            String extraJson = GsonUtils2.toJson(extra);
                            SendMessageEventParcel parcel = new SendMessageEventParcel("bulletin_board_page", null, null, "creation_guide", null, extraJson, 22);
                            SendMessageTemplateTask task = new SendMessageTemplateTask("bulletin_share", template, parcel, null, false, 24);
                            ShareInfoModel info = new BulletinSharePayload(shareModel, activity).buildInfo();
                            info.templateTask = task;
                            // Built like the helper's package but shown through
                            // BulletinBoardShareAbilityHandler with a BulletinCopyLinkChannel on
                            // the cell view instead of the share service; keep the two in step
                            // when changing the payload.
                            BaseSharePackage sharePackage = new BulletinBoardInviteSharePackage(info);
                            ViewUtils5.putParam("enter_from", "bulletin_board_page", sharePackage.extras);
                            ViewUtils5.putParam("enter_method", "creation_guide", sharePackage.extras);
                            Context baseContext = activity.getBaseContext();
                            BulletinCopyLinkChannel channel = new BulletinCopyLinkChannel(itemView);
                            new BulletinBoardShareAbilityHandler(baseContext)
                                    .showSharePanel(baseContext, itemView, sharePackage, channel);
                        }
                    }
                }
            } else if (type != null && type.intValue() == 2) {
                BulletinShareModel shareModel2 = ((BulletinProfileState) this.cell.getViewModel().getState()).shareModel;
                if (shareModel2 != null) {
                    HostActivity activity2 = ViewModelFactory7.findActivityOrNull(this.cell.itemView.getContext());
                    if (activity2 != null) {
                        // Type 2 delegates wholly to the helper, with the same entry values type 1
                        // uses.
                        BulletinBoardShareHelper.shareBulletinInvite(shareModel2, activity2, "bulletin_board_page", "creation_guide");
                    }
                }
            } else if (type != null && type.intValue() == 3) {
                // Type 3 reads board info through the state's lazy function; missing info or a
                // null edit quota makes the branch do nothing.
                BulletinBoardInfo it = (BulletinBoardInfo) ((BulletinProfileState) this.cell.getViewModel().getState()).boardInfoLazy.invoke();
                if (it != null) {
                    Long editQuota = it.getEditQuota();
                    if (editQuota != null) {
                        // A quota of 0 or below shows the R.string.eem message in a fragment. For
                        // example, quota 0 shows the message while quota 2 opens the editor.
                        if (editQuota.longValue() <= 0) {
                            Context context = this.cell.getContext();
                            if (context != null) {
                                String string = context.getString(R.string.eem);
                                if (string != null) {
                                    BulletinUtils.showFragment(ActivityFragmentUtil.toFragment(this.cell.getCurrentLifeCycleOwner()), string);
                                }
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            ViewUtils5.putParam("enter_from", "bulletin_board_page", bundle);
                            ViewUtils5.putParam("enter_method", "creation_guide", bundle);
                            SheetConfig7 config = new SheetConfig7(false, 0);
                            Long editBoardId = this.cell.getViewModel().boardId;
                            // A null boardId is passed as 0L; the name and description go in as
                            // the view model holds them.
                            BulletinProfileEditFragment profileEdit = new BulletinProfileEditFragment(editBoardId != null ? editBoardId.longValue() : 0L, this.cell.getViewModel().boardName, this.cell.getViewModel().boardDesc, false);
                            profileEdit.setArguments(bundle);
                            // sheet and sheet1 both refer to config.sheet, so the content, layout
                            // flags and fixed height all land on the one sheet that is shown.
                            config.sheet.contentFragment = profileEdit;
                            config.setState(1);
                            TuxSheet sheet = config.sheet;
                            sheet.useAltSheetLayout = false;
                            sheet.fullScreen = true;
                            // Height is 86% of the screen width, truncated to int: a screen 1080
                            // px wide gives 928.8, stored as 928.
                            int height = (int) (ViewVisibility4.screenWidthOf(this.cell.getContext()) * 0.86d);
                            TuxSheet sheet1 = config.sheet;
                            sheet1.fixedHeightPx = height;
                            Context context2 = this.cell.getContext();
                            // The sheet is shown only when the context, its host activity and that
                            // activity's fragment manager all resolve; otherwise it is configured
                            // and then dropped.
                            if (context2 != null) {
                                HostActivity findHostActivity = ActivityResolver2.findHostActivity(context2);
                                if (findHostActivity != null) {
                                    FragmentManager supportFragmentManager = findHostActivity.getSupportFragmentManager();
                                    if (supportFragmentManager != null) {
                                        sheet1.show(supportFragmentManager, "bulletin_profile_edit");
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                String schemaUrl = this.toolkitModel.getSchemaUrl();
                // Routes only for a non-null URL for which a0.LJJJ returns false; the URL is read
                // from the model again when the route is built.
                if (schemaUrl != null && !a0.LJJJ(schemaUrl)) {
                    SmartRouter.buildRoute(this.cell.itemView.getContext(), this.toolkitModel.getSchemaUrl()).open();
                }
            }
            // Reached after every branch, so the click is reported even when the branch did
            // nothing.
            BulletinEventReporter3 bulletinEventReporter = BulletinEventReporter3.INSTANCE;
            Long boardId = this.cell.getViewModel().boardId;
            // A null board id becomes an empty channel_id string.
            String channelId = boardId == null ? "" : boardId.toString();
            List<BulletinCardKV> eventParams = this.toolkitModel.getEventParams();
            bulletinEventReporter.getClass();
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("channel_id", channelId);
            builder.putSanitized("action_type", "click");
            // The toolkit model's own event params are appended after channel_id and action_type,
            // before tracking.
            BulletinEventReporter3.attachEventParams(builder, eventParams);
            EventLogger13.trackEventAll("bulletin_board_creation_guide_button", builder.params);
        }
    }
}
