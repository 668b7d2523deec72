/*
 * Chooses the leading drawable for a quick-comment message from its event type, building a new
 * DrawableData on every getIcon call.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveGameMomentQuickCommentBroadcastSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class QuickCommentIcon implements IconProvider {
    public final InteractionMessage config;

    public QuickCommentIcon(InteractionMessage interactionMessage) {
        this.config = interactionMessage;
    }

    @Override // app.ui.IconProvider
    public final DrawableData getIcon() {
        String str = this.config.eventType;
        // A null eventType throws NullPointerException in this String switch, and an unrecognised
        // type returns null, so callers must handle a missing icon.
        switch (str) {
            case "sub_goal":
                return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c6r), null);
            case "game_moment":
                this.config.getClass();
                // Game moments consult the broadcast setting: style 2 gets c9v, styles 3 and 4
                // share c8j, and any other value, such as 0 or 1, gets c8l.
                switch (LiveGameMomentQuickCommentBroadcastSetting.INSTANCE.getLeftIconStyle()) {
                    case 2:
                        return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c9v), null);
                    case 3:
                    case 4:
                        return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c8j), null);
                    default:
                        return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c8l), null);
                }
            case "treasure_box":
                return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c6s), null);
            case "goody_bag":
                return new DrawableData(DisplayUtils3.getDrawableResource(R.drawable.c6q), null);
            default:
                return null;
        }
    }
}
