/*
 * Sticker panel category for AI self stickers, with fixed category id 11, order 4, priority 0 and
 * no items of its own. Its tab icon URL comes from the AI self sticker service's load result. The
 * local icon is a placeholder drawable tinted by a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;

public final class AiSelfStickerEffect extends BaseEmojiType {

    @Override
    public int getCategoryId() {
        return 11;
    }

    @Override
    public String getIconUrl() {
        StickerPanelController imAiSelfStickerService = IMStickerApi.Companion.getInstance().getImAiSelfStickerService();
        // The service, its load result or the URL inside may each be null; every null step falls
        // through, so an empty string is returned rather than an exception.
        Pair<String, Boolean> loadResult = imAiSelfStickerService != null ? imAiSelfStickerService.getLoadResult() : null;
        String first = loadResult != null ? loadResult.getFirst() : null;
        return first == null ? "" : first;
    }

    @Override
    public List<MixedStickerItem> getItems() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public String getName() {
        return "Ai-self";
    }

    @Override
    public int getOrder() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public Drawable getIcon(Context context) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_aimoji_placeholder;
        iconDrawableBuilder.colorAttr = R.attr.a0r;
        return iconDrawableBuilder.build(context);
    }
}
