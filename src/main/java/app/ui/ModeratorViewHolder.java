/*
 * Binds one moderator row in a live-room admin list and reacts to admin changes for that row. bind
 * stores the AdminItem, derives the page type from pageSource and shows either an icon or an
 * action container with a label and a badge. Later callbacks read the item and page type that bind
 * stored. On the manage page, a revocation also removes the user from the list held in the
 * DataChannel under ModeratorListChannel, which is the list getModeratorCount measures.
 * openProfile picks one of three ways to show a user's profile.
 */
package app.ui;

import app.listener.ActionListener106;
import app.listener.ActionListener125;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.live.usermanage.model.AdminUserBean;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.moderator.ModeratorListChannel;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;

public final class ModeratorViewHolder extends BaseViewHolder2 implements AdminListCallback {
    public final Context context;
    public final long targetId;
    public final boolean showActions;
    public final long sourceId;

    public final DataChannel dataChannel;
    public final String pageSource;
    /**
     * Set only by bind, and only when showActions is true. If showActions is false it stays null,
     * so onAdminChanged never prunes the shared list and bind takes the non-list name branch.
     */
    public BroadcastDialogPage pageType;
    public final boolean multiGuest;
    public final List<AdminItem> items;
    /**
     * Item from the latest bind; onAdminChanged writes its isAdmin flag back so that a later bind
     * of the same item reflects the change.
     */
    public AdminItem adminItem;

    /**
     * Built once per holder and reused on every bind as the click handler for either the whole row
     * or the container.
     */
    public final ActionListener125 clickListener = new ActionListener125(this, 313);
    public ConstraintLayout container;
    public ScalableTextView2 adminBadge;
    public GuideOffsetHelper avatar;
    public ScalableTextView2 actionLabel;
    public View loadingView;
    public TextView userTagView;
    public TextView userNameView;
    public LiveIconView iconView;

    public ModeratorViewHolder(
        DataChannel dataChannel, 
        View view, 
        String pageSource, 
        long targetId, 
        long sourceId, 
        boolean showActions, 
        List<AdminItem> items, 
        boolean multiGuest
    ) {
        super(view);
        this.context = view.getContext();
        
        this.targetId = targetId;
        this.showActions = showActions;
        this.sourceId = sourceId;
        this.dataChannel = dataChannel;
        this.pageSource = pageSource;
        this.multiGuest = multiGuest;
        this.items = items;

        // Views are resolved once per holder; bind null-checks the container, icon, name and tag
        // views before using them, so layouts without those views still bind.
        this.container = view.findViewById(R.id.vo);
        this.adminBadge = view.findViewById(R.id.sg4);
        this.avatar = view.findViewById(R.id.j4n);
        this.actionLabel = view.findViewById(R.id.g_z);
        this.loadingView = view.findViewById(R.id.d0o);
        this.userTagView = view.findViewById(R.id.user_tag);
        this.userNameView = view.findViewById(R.id.user_name);
        this.iconView = view.findViewById(R.id.svl);
    }

    /**
     * Passes 0 when visible is true and 4 otherwise, and ignores a null view. For example,
     * bindVisibility(label, false) sends 4 for the label.
     */
    public static void bindVisibility(ScalableTextView2 textView, boolean visible) {
        if (textView != null) {
            if (visible) {
                ViewUtils5.setVisibility(0, textView);
            } else {
                ViewUtils5.setVisibility(4, textView);
            }
        }
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // Sets the container back to 0 and the loading view to 8, then toasts the error through
        // the holder's context.
        ViewUtils5.setContainerVisibility(0, this.container);
        ViewUtils5.setVisibility(8, this.loadingView);
        ErrorToaster.showError(this.context, e);
    }

    @Override
    public final void onAdminChanged(long userId, boolean isAdmin) {
        ViewUtils5.setVisibility(8, this.loadingView);
        ViewUtils5.setContainerVisibility(0, this.container);

        // Stores the reported isAdmin in the bound item; the posted ModeratorEvent carries only
        // the userId.
        this.adminItem.isAdmin = isAdmin;
        EventBus10.getDefault().post(new ModeratorEvent(userId));

        // Only a revocation on the manage page prunes the shared list; a grant, or any change on
        // the moderator list page, stops here.
        if (this.pageType != BroadcastDialogPage.MANAGE_MODERATOR || isAdmin) {
            return;
        }

        List<AdminItem> channelData = (List<AdminItem>)
                this.dataChannel.getData(ModeratorListChannel.class);

        if (channelData != null) {
            // Returns right after the first matching removal, so the for-each loop never advances
            // over the modified list. Later entries with the same userId stay; for example,
            // revoking userId 42 removes only the first entry with userId 42.
            for (AdminItem item : channelData) {
                if (item.userId == userId) {
                    channelData.remove(item);
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdminLoaded(AdminUserBean data, Exception e) {
    }

    public final int getModeratorCount() {
        List<AdminItem> channelData = (List<AdminItem>)
                this.dataChannel.getData(ModeratorListChannel.class);
        // Missing channel data counts as zero moderators.
        return channelData != null ? channelData.size() : 0;
    }

    public final void openProfile() {
        // Without a bound item there is no userId to open, so nothing happens.
        if (adminItem == null) return;

        // With the anchor flag, the profile dialog is created and shown only if the channel holds
        // a FragmentManager. Otherwise, a preview page or either channel flag makes the host open
        // the profile page with sec_user_id as an extra, and the remaining case posts a
        // UserProfileEvent on the bus.
        if (LiveUtilsKt.isAnchorWithFlag(this.dataChannel)) {
            ILiveProfileService profileService = ServiceLocator26.getService(ILiveProfileService.class);
            TryModeLiveProfileDialog dialog = profileService.createDialog(adminItem.userId, null);
            FragmentManager fragmentManager = (FragmentManager) this.dataChannel.getData(FragmentManagerState2.class);
            if (fragmentManager != null) {
                dialog.showDialog(fragmentManager);
            }
        } else {
            if (LiveUtilsKt.isPreviewPage()
                    || LiveUtilsKt.isChannelFlagB(this.dataChannel)
                    || LiveUtilsKt.isChannelFlagA(this.dataChannel)) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("sec_user_id", this.adminItem != null ? this.adminItem.secUserId : "");
                IHostAction hostAction = ServiceLocator26.getService(IHostAction.class);
                hostAction.openUserProfilePage(adminItem.userId, extras);
            } else {
                UserProfileEvent event = new UserProfileEvent(adminItem.userId);
                // The event source records whether the row is in the multi-guest panel;
                // clickModule and mReportType are the same on both paths.
                if (this.multiGuest) {
                    event.mSource = "multi_guest_panel";
                } else {
                    event.mSource = "unknown";
                }
                event.clickModule = "moderator_setting";
                event.mReportType = "report_user";
                EventBus10.getDefault().post(event);
            }
        }
    }

    @Override
    public final <T> void bind(T data) {
        // Data of any other type leaves the holder untouched, including the previously bound
        // adminItem.
        if (!(data instanceof AdminItem)) return;

        AdminItem item = (AdminItem) data;
        this.adminItem = item;

        // A null avatar falls back to the el6 drawable, so the view does not keep an image set by
        // an earlier bind.
        if (item.avatar != null) {
            ImageLoader.loadImage(this.avatar, item.avatar);
        } else {
            this.avatar.setImageResource(R.drawable.el6);
        }

        if (this.showActions) {
            boolean isAdmin = this.adminItem.isAdmin;
            // Any pageSource other than exactly moderator_panel, including null, selects
            // MANAGE_MODERATOR, because equals is called on the literal.
            BroadcastDialogPage pageType = "moderator_panel".equals(this.pageSource)
                    ? BroadcastDialogPage.MODERATOR_LIST
                    : BroadcastDialogPage.MANAGE_MODERATOR;
            this.pageType = pageType;

            // On the list page, admins get the icon (0), a hidden container (8) and the whole row
            // as the click target. Non-admins get the container with its label instead.
            if (pageType == BroadcastDialogPage.MODERATOR_LIST) {
                if (isAdmin) {
                    if (this.iconView != null) ViewUtils5.setIconVisibility(this.iconView, 0);
                    if (this.container != null) ViewUtils5.setContainerVisibility(8, this.container);
                    ClickBinder2.bindClickListener(this.clickListener, this.itemView);
                } else {
                    if (this.iconView != null) ViewUtils5.setIconVisibility(this.iconView, 8);
                    if (this.container != null) {
                        ViewUtils5.setContainerVisibility(0, this.container);
                        bindVisibility(this.actionLabel, true);
                        // isAdmin is false in this branch, so the badge gets 4 while the label
                        // gets 0.
                        bindVisibility(this.adminBadge, isAdmin);
                        this.container.setSelected(true);
                        // Logs the admin flag and user name each time a non-admin row is bound on
                        // the list page.
                        Logger26.log("AdminMonitor#click", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("isAdmin: ").append(this.adminItem.isAdmin)
                                .append(", name: ").append(this.adminItem.userName)));
                        ClickBinder2.bindClickListener(this.clickListener, this.container);
                    }
                }
            } else {
                // On the manage page, the label gets !isAdmin and the badge gets isAdmin. For
                // example, an admin gets label 4, badge 0, an unselected container and the
                // ActionListener106 handler with the page type; a non-admin gets label 0, badge 4,
                // a selected container and the shared clickListener.
                if (this.iconView != null) ViewUtils5.setIconVisibility(this.iconView, 8);
                if (this.container != null) {
                    ViewUtils5.setContainerVisibility(0, this.container);
                    boolean selected = !isAdmin;
                    bindVisibility(this.actionLabel, selected);
                    bindVisibility(this.adminBadge, isAdmin);

                    if (isAdmin) {
                        ViewUtils5.setOnClickListenerSafe(this.container,
                                new ActionListener106(this, pageType, 48));
                    } else {
                        ClickBinder2.bindClickListener(this.clickListener, this.container);
                    }

                    this.container.setSelected(selected);
                }
            }
        }

        // The avatar, name and tag each get a new ActionListener125 with its own code (310, 311,
        // 312) on every bind, whatever showActions is.
        ViewUtils5.setOnClickListener(this.avatar, new ActionListener125(this, 310));

        if (this.userNameView != null) {
            ViewUtils5.setTapListener(this.userNameView, new ActionListener125(this, 311));
            if (this.pageType == BroadcastDialogPage.MODERATOR_LIST) {
                this.userNameView.setText(UserNameFormatter.format(this.adminItem.nickName, this.adminItem.userName));
            } else {
                this.userNameView.setText(UserNameFormatter.format(this.adminItem.nickName, this.adminItem.userName));
            }
        }

        if (this.userTagView != null) {
            ViewUtils5.setTapListener(this.userTagView, new ActionListener125(this, 312));
            // A null or empty tag falls back to userName; for example, a tag of "" shows the
            // userName instead.
            String tag = this.adminItem.tag;
            if (tag != null && !tag.isEmpty()) {
                this.userTagView.setText(tag);
            } else {
                this.userTagView.setText(this.adminItem.userName);
            }
        }
    }
}
