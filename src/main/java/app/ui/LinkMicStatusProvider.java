/*
 * Supplies request context for a link-mic session by reading live values from the session and its
 * linker. It gives a layout tag, a retry count, the channel, link-mic, room and user ids, and the
 * scene. Every getter reads fresh state, so results follow session changes. A static helper gives
 * readable scene names, and release does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState;
import com.bytedance.android.livesdk.userservice.UserService;

public final class LinkMicStatusProvider implements LinkMicRequestContext {
    public final LinkMicSession4 session;

    @Override
    public final String getTag() {
        // The tag is the layout name, which AudienceLayout and LayoutRenderView expose in
        // different ways. Any other view type, or a missing name, gives an empty string.
        LinkMicSessionApi2 renderView = this.session.getRenderView();
        if (renderView instanceof AudienceLayout) {
            String layoutName = ((AudienceLayout) renderView).getLayout().getLayoutName();
            if (layoutName != null) {
                return layoutName;
            }
            return "";
        }
        if (renderView instanceof LayoutRenderView) {
            LayoutDescriptor descriptor = ((LayoutRenderView) renderView).getLayoutDescriptor();
            if (descriptor != null) {
                String layoutName = descriptor.layoutName;
                if (layoutName != null) {
                    return layoutName;
                }
            }
        }
        return "";
    }

    @Override
    public final int getRetryCount() {
        LinkMicSession4 session = this.session;
        // Host sessions get 2 retries. Other sessions get 1 once the link has progressed. With
        // link permission, that means the state model's state is terminal or its sub-state is
        // pending. Without it, it means linkState is joining, joined or linked. Otherwise they get
        // 0.
        if (session.isHost) {
            return 2;
        }
        // Read before the permission check, although only the branch without permission uses it.
        int currentState = session.linker.linkState;
        if (this.session.hasLinkPermission()) {
            LinkSnapshot snapshot = this.session.linker.linkStateModel;
            if (LinkMicUtils.isTerminalState(snapshot.state) || LinkMicUtils.isPendingState(snapshot.subState)) {
                return 1;
            }
        } else if (LinkMicState.Companion.isJoiningOrJoinedOrLinked(currentState)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final String getChannelId() {
        // A channel id of 0 comes back as "0", not as an empty string.
        return String.valueOf(this.session.linker.currentChannelId);
    }

    @Override
    public final String getLinkMicId() {
        return this.session.linker.getSessionId();
    }

    @Override
    public final String getRoomId() {
        return String.valueOf(this.session.room.getId());
    }

    @Override
    public final int getScene() {
        return this.session.scene;
    }

    @Override
    public final String getUserId() {
        return String.valueOf(UserService.getInstance().user().getCurrentUserId());
    }

    public LinkMicStatusProvider(LinkMicSession4 session) {
        this.session = session;
    }

    /**
     * Example: 0 gives Union, 2 gives Cross, 4 gives Multi, and 7 gives Scene[7].
     */
    public static final String getSceneName(int scene) {
        if (scene != 0) {
            if (scene != 2) {
                if (scene != 4) {
                    return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Scene[").append(scene).append(']'));
                }
                return "Multi";
            }
            return "Cross";
        }
        return "Union";
    }

    @Override
    public final void release() {
    }
}
