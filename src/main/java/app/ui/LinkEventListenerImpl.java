/*
 * Turns link-mic events into calls on injected callbacks: most events open the mic via
 * micStateHandler(true), log a label through logger, and hand any DSL config to onConfigReceived,
 * which starts the change-type and join chain. Where a layout is found and the layout view has no
 * visible area, the event also pushes that layout through layoutUpdater. Some events first mark
 * the link state joined on the layout helper. Logged labels often differ from the method names, so
 * search logs by label.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkEventListenerImpl implements LinkLayoutListener {
    /**
     * Read only by onTimeout, for its anchor mode and host user id.
     */
    public final LinkContext context;
    public final LayoutView layoutView;
    public final LayoutHelper5 layoutHelper;
    public final Function1<Boolean, Unit> micStateHandler;
    /**
     * Applies the found layout in onRefreshLayout; its Boolean result is not used.
     */
    public final Function1<Layout, Boolean> layoutVisibleCheck;
    public final Function1<LayoutDSLConfig, Unit> onConfigReceived;
    public final FourArgCallback<Layout, String, Boolean, Boolean, Unit> layoutUpdater;
    public final Function1<String, Unit> logger;

    @Override
    public void onShow() {
        Layout layout = this.layoutHelper.findLayout(false);
        this.micStateHandler.invoke(true);
        this.logger.invoke("onReplyAgreeInviteMessageReceived");

        // getLocalVisibleRect returns false when none of the view is visible on screen, so the
        // update runs only then and only with a non-null layout.
        if (layout != null && !this.layoutView.getLocalVisibleRect(new Rect())) {
            this.layoutUpdater.invoke(layout, "onReplyAgreeInviteMessageReceived", true, false);
        }
    }

    @Override
    public void onInviteCancelled(InviteMessage message) {
        // Logs a moderator-invite label, opens the mic and forwards the invite's config; a null
        // config is skipped by DslConfigHandler.
        LayoutDSLConfig config = message.getLayoutDSLConfig();
        this.logger.invoke("onAnchorReceiveModeratorInviteMessage");
        this.micStateHandler.invoke(true);
        this.onConfigReceived.invoke(config);
    }

    @Override
    public void onInviteMessageReceived(InviteMessage message) {
        // Only logs and forwards the config; unlike most handlers it leaves the mic state
        // untouched.
        this.logger.invoke("onInviteMessageReceived");
        this.onConfigReceived.invoke(message.getLayoutDSLConfig());
    }

    @Override
    public void onLayoutChanged(LayoutDSLConfig config) {
        this.handleReplySuccess("onAnchorReceiveModeratorPermitApplyMessage", config);
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onNameChanged(String str) {
        this.micStateHandler.invoke(true);
        // Marks the link joined with the given string in the slot the other calls fill with a
        // link-mic id, and with no user id.
        this.layoutHelper.updateLinkState(
            new LinkState7(LinkState2.StateJoined, null, str, null, null, null, null, 1016),
            null
        );
        this.logger.invoke("onReplyAgreeInviteSucceed");
    }

    @Override
    public void onPermittedUserJoined() {
        this.micStateHandler.invoke(true);
        this.logger.invoke("onPermittedUserJoined");
    }

    @Override
    public void onLayoutConfig(LayoutDSLConfig config) {
        this.logger.invoke("onInviteSucceed");
        this.micStateHandler.invoke(true);
        this.onConfigReceived.invoke(config);
    }

    @Override
    public void onLayoutUpdated(LayoutDSLConfig config) {
        this.handleReplySuccess("onReplyApplySucceed", config);
    }

    @Override
    public void onPermitApplyReceived(PermitApplyMessage message) {
        this.logger.invoke("onReplyApplyMessageReceived");

        // A message without an applier skips the state update but still opens the mic and forwards
        // its config.
        LinkUser applier = message.getApplier();
        if (applier != null) {
            this.layoutHelper.updateLinkState(
                new LinkState7(LinkState2.StateJoined, applier.getUserId(), applier.getLinkMicId(), null, null, null, null, 1016),
                null
            );
        }

        this.micStateHandler.invoke(true);
        this.onConfigReceived.invoke(message.getLayoutDSLConfig());
    }

    @Override
    public void onRefreshLayout() {
        this.logger.invoke("onJoinChannelSucceed");

        // Unlike the other handlers this looks up the layout with true and applies it directly
        // through layoutVisibleCheck, with no visibility test.
        Layout layout = this.layoutHelper.findLayout(true);
        this.micStateHandler.invoke(true);

        if (layout != null) {
            this.layoutVisibleCheck.invoke(layout);
        }
    }

    @Override
    public void onDismiss() {
        this.micStateHandler.invoke(true);
        this.logger.invoke("onJoinDirectSucceed");
    }

    public final void applyConfig(LayoutDSLConfig config) {
        this.onConfigReceived.invoke(config);
    }

    /**
     * Shared by the reply-success handlers: log, open mic, forward config, then push the layout
     * from findLayout(false) only when the view has no visible area.
     */
    public final void handleReplySuccess(String logMsg, LayoutDSLConfig config) {
        this.logger.invoke(logMsg);
        this.micStateHandler.invoke(true);
        this.onConfigReceived.invoke(config);

        Layout layout = this.layoutHelper.findLayout(false);
        if (layout != null && !this.layoutView.getLocalVisibleRect(new Rect())) {
            this.layoutUpdater.invoke(layout, "anchorProcessReplyApplySuccess", true, false);
        }
    }

    @Override
    public void onTimeout(long userId) {
        // Acts when, in anchor mode, the user is not the host, or when the user is the current
        // one; e.g. anchor mode with host 10 and user 20 acts, while no anchor mode, user 20 and
        // current user 30 does nothing.
        if ((this.context.anchorMode && this.context.hostUserId != userId) ||
            userId == UserService.getInstance().user().getCurrentUserId()) {

            Layout layout = this.layoutHelper.findLayout(true);
            this.micStateHandler.invoke(true);

            // The logged visibility comes from its own getLocalVisibleRect call, separate from the
            // test below.
            this.logger.invoke(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("onUserWillJoin. update layoutId[")
                        .append(layout != null ? layout.getLayoutId() : null)
                        .append("] and is visible [")
                        .append(this.layoutView.getLocalVisibleRect(new Rect()))
                        .append(']')
                )
            );

            if (layout != null && !this.layoutView.getLocalVisibleRect(new Rect())) {
                // This is the only layout update here that passes true as the last flag.
                this.layoutUpdater.invoke(layout, "onUserWillJoin", true, true);
            }
        }
    }

    @Override
    public void onReplyApplySucceedWithUser(LayoutDSLConfig config, long userId, String linkMicId) {
        // The joined state with this user and link-mic id is set before the shared reply path, so
        // it is in place when the config is forwarded.
        this.layoutHelper.updateLinkState(
            new LinkState7(LinkState2.StateJoined, userId, linkMicId, null, null, null, null, 1016),
            null
        );
        this.handleReplySuccess("onReplyApplySucceed", config);
    }

    public LinkEventListenerImpl(
        LinkContext context,
        LayoutView layoutView,
        LayoutHelper5 layoutHelper,
        MicStateHandler micStateHandler,
        LayoutHandler layoutVisibleCheck,
        DslConfigHandler onConfigReceived,
        LayoutUpdater layoutUpdater,
        LogEventHandler2 logger
    ) {
        this.context = context;
        this.layoutView = layoutView;
        this.layoutHelper = layoutHelper;
        this.micStateHandler = micStateHandler;
        this.layoutVisibleCheck = layoutVisibleCheck;
        this.onConfigReceived = onConfigReceived;
        this.layoutUpdater = layoutUpdater;
        this.logger = logger;
    }
}
