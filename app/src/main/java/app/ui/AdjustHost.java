package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The layout controller of a link-mic room: its room, channel and link state, the layout that it
 * shows (through its layout helper), the guests on the link and the SEI data of the last frame
 * whose layout it took.
 */
public class AdjustHost {
    public Context context;
    public long channel;
    public long roomId;
    public boolean flag;
    public int linkState;
    public boolean mixerEnabled;
    public final LinkContext linkContext = new LinkContext();
    public SeiAppData lastSeiAppData;
    public final List<LinkUser> linkUsers = new ArrayList<>();
    private LayoutHelper5 layoutHelper;
    private final LayoutState layoutState = new LayoutState();

    /** The current layout mode and the seat of this side. */
    public static final class LayoutState {
        public final StateHolder stateHolder = new StateHolder();
        public int layoutMode;

        public int getLayoutMode() {
            return layoutMode;
        }
    }

    /** The guest that holds this side's seat. */
    public static final class StateHolder {
        public LinkUser linkUser;

        public String getLinkMicId() {
            return linkUser == null ? null : linkUser.getLinkMicId();
        }
    }

    public void ensureReady() {
        if (layoutHelper == null) {
            layoutHelper = new LayoutHelper5();
        }
    }

    public LayoutHelper5 getLayoutHelper() {
        ensureReady();
        return layoutHelper;
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    public boolean isMixerEnabled() {
        return mixerEnabled;
    }

    /** Opens or closes this side's mic in the seats' mic settings. */
    public void setMicState(boolean open) {
        String linkMicId = layoutState.stateHolder.getLinkMicId();
        if (linkMicId != null) {
            getLayoutHelper().getMicSettings().put(linkMicId, open);
        }
    }

    public LinkUserLookup getLinkUserLookup() {
        return new LinkUserLookup() {
            @Override
            public LinkUser getUserById(long userId) {
                String id = String.valueOf(userId);
                for (LinkUser user : linkUsers) {
                    if (id.equals(user.getUserId())) {
                        return user;
                    }
                }
                return null;
            }

            @Override
            public LinkUser getUserByLinkMicId(String linkMicId) {
                for (LinkUser user : linkUsers) {
                    if (linkMicId != null && linkMicId.equals(user.getLinkMicId())) {
                        return user;
                    }
                }
                return null;
            }
        };
    }

    /**
     * Takes the SEI data of a frame whose layout is {@code layoutJson}: stale data (a version not
     * above the last one taken) is dropped; newer data becomes the last one.
     */
    public boolean handleSei(String layoutJson, SeiAppData last, SeiAppData current) {
        if (current == null || (last != null && current.version <= last.version)) {
            return false;
        }
        lastSeiAppData = current;
        return true;
    }

    /**
     * Shows {@code layout} for {@code reason}; the flags (release the camera, remove the layout
     * effect, change the mix frame, animate, from SEI) and {@code onDone} take their defaults
     * where {@code mask} marks them (a bit for each argument after the host, from {@code layout}).
     */
    public static void updateLayout(AdjustHost host, Layout layout, String reason, boolean releaseCamera,
            boolean removeEffect, boolean changeMixFrame, boolean animate, boolean fromSei,
            Function1<Object, ?> onDone, int mask) {
        host.getLayoutHelper().applyLayout(layout, (mask & 0x20) == 0 && animate);
        if (onDone != null && (mask & 0x80) == 0) {
            onDone.invoke(layout);
        }
    }
}
