/*
 * Adapts a capsule message to the notify-item interface that the channel registry schedules. It
 * holds the message, an optional view used for focus and root-view lookups, and an entry time
 * fixed at construction. Most state queries return constants. getExtras gathers the moderator
 * flags, the description pattern and any extras added by handlers into one map.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsModeratorGuide;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CapsuleMessageItem implements NotifyItem {
    public final CapsuleMessage message;
    public final View view;
    public final long enterTime;

    public CapsuleMessageItem(CapsuleMessage message, View view) {
        this.message = message;
        this.view = view;
        CommonMessageData data = message.baseMessage;
        // The entry time is the message's create time when the base message exists, and the
        // current clock time otherwise.
        this.enterTime = data != null ? data.createTime : Clock.now();
    }

    @Override
    public boolean shouldRetain() {
        return true;
    }

    @Override
    public NotifyDisplayInfo getDisplayInfo() {
        return LiveCapsuleSceneConfig.INSTANCE;
    }

    @Override
    public String getId() {
        // The id comes from the message's hashCode, while the scene key below uses its message id.
        return String.valueOf(message.hashCode());
    }

    @Override
    public boolean isFocusLocked() {
        return true;
    }

    @Override
    public PcsToggle getFocusState() {
        View focusTarget = view;
        // With no view, the item reports that it has no window focus.
        return new PcsToggle(focusTarget != null ? focusTarget.hasWindowFocus() : false);
    }

    @Override
    public long getEnterTime() {
        return enterTime;
    }

    @Override
    public String getSceneKey() {
        return String.valueOf(message.getMessageId());
    }

    @Override
    public ConsumeType getConsumeType() {
        // The consume type is chosen by the effect route helper based on this item.
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Boolean isInView() {
        return null;
    }

    @Override
    public boolean isOnScreen() {
        return true;
    }

    @Override
    public View getRootView() {
        View view = this.view;
        return view != null ? view.getRootView() : null;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public String getBusinessName() {
        return message.scene;
    }

    @Override
    public String getSubScene() {
        return message.subScene;
    }

    @Override
    public int getComponentType() {
        getDisplayInfo();
        return 0;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public Map<String, String> getExtras() {
        // The map keeps insertion order, so moderator flags come first, then content, then handler
        // extras, which may overwrite earlier keys.
        Map<String, String> extras = new LinkedHashMap();
        CapsuleBizParams params = message.bizParams;
        if (params != null) {
            CapsuleBizParamsModeratorGuide guide = params.moderatorGuideInfo;
            if (guide != null) {
                // Moderator flags are stored as the strings 1 or 0 and are added only when guide
                // info exists.
                extras.put("is_gifter_moderator", guide.isGiftModerator ? "1" : "0");
                extras.put("is_interactive_moderator", guide.isInteractiveModerator ? "1" : "0");
                extras.put("is_tool_moderator",guide.isToolModerator ? "1" : "0");
            }
        }
        Text desc = message.desc;
        if (desc != null) {
            String pattern = desc.defaultPattern;
            if (pattern != null) {
                extras.put("content", pattern);
            }
        }
        // Every non-null handler for this capsule type may add its own entries to the same map.
        List<CapsuleHandler> handlers = ServiceLocator26.getService(IPublicScreenService.class).getCapsuleHandlers(message.capsuleType);
        if (handlers != null) {
            for (CapsuleHandler handler : handlers) {
                if (handler != null) {
                    handler.addExtras(message, extras);
                }
            }
        }
        return extras;
    }
}
