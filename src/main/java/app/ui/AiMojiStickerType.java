/*
 * Describes the Ai-moji tab of the emoji panel: type id 10, sub-type 0, a local placeholder icon,
 * no grid items of its own, and a red-dot flag that is its only state and so the only input to
 * equals and hashCode. getIconUrl asks the social-avatar service for the current Ai-moji state and
 * takes the first mid-resolution URL from the sticker set's icon metadata. When that yields
 * nothing, it falls back to the default Ai-moji icon if the duo-avatar service is enabled, and to
 * an empty string if not.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AiMojiStickerType extends BaseEmojiType {
    public final boolean showRedDot;

    @Override
    public final int getTypeId() {
        return 10;
    }

    /**
     * The no-argument form starts with no red dot.
     */
    public AiMojiStickerType() {
        this(false);
    }

    public AiMojiStickerType(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    @Override
    public final boolean shouldShowRedDot() {
        return showRedDot;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AiMojiStickerType)) {
            return false;
        }
        AiMojiStickerType other = (AiMojiStickerType) o;
        // Equality depends only on the flag, so any two instances with the same red-dot value are
        // interchangeable.
        return showRedDot == other.showRedDot;
    }

    @Override
    public final String getIconUrl() {
        IMStickerHandler api = IMStickerApi.INSTANCE;
        // Both arguments are passed as null; a null state returns an empty string at once and
        // never reaches the default-icon fallback below.
        StickerSource source = api.getService().getImSocialAvatarService().getAiMojiState(null, null);
        if (source == null) {
            return "";
        }

        String iconUrl = null;
        // An empty state leaves iconUrl null, so the default-icon fallback can apply.
        if (source instanceof EmptyStickerData) {
            iconUrl = null;
        } else if (source instanceof CreationInProgress) {
            // While creation is in progress the metadata may be absent, so it is null-checked
            // here; the created state below reads its metadata without that check.
            IMStickerSetMetaData meta = ((CreationInProgress) source).meta;
            StickerUrlStruct icon;
            if (meta == null) {
                icon = null;
            } else {
                icon = meta.getIcon();
            }
            if (icon != null) {
                UrlModel resolution = icon.getMidResolutionUrl();
                if (resolution != null) {
                    List<String> urlList = resolution.getUrlList();
                    if (urlList != null) {
                        // firstOrNull gives null for an empty list, which also leads to the
                        // fallback.
                        iconUrl = ListHelper.firstOrNull(urlList);
                    }
                }
            }
        } else if (source instanceof StickerSetCreated) {
            StickerUrlStruct icon = ((StickerSetCreated) source).meta.getIcon();
            if (icon != null) {
                UrlModel resolution = icon.getMidResolutionUrl();
                if (resolution != null) {
                    List<String> urlList = resolution.getUrlList();
                    if (urlList != null) {
                        iconUrl = ListHelper.firstOrNull(urlList);
                    }
                }
            }
        } else {
            // Any state other than the three handled kinds throws instead of returning a URL.
            throw new NoWhenBranchException();
        }

        if (iconUrl != null) {
            return iconUrl;
        }

        // Example: a created set whose icon URL list is [a, b] returns a; with no icon, the
        // default Ai-moji URL is returned only while the duo-avatar service reports enabled,
        // otherwise "".
        if (api.getService().getImAvatarDuoService().isEnabled()) {
            return api.getService().getImSocialAvatarService().getDefaultAiMoji().getIconUrl();
        }
        return "";
    }

    @Override
    public final String getName() {
        return "Ai-moji";
    }

    @Override
    public final int hashCode() {
        return HashUtil.hashBoolean(showRedDot);
    }

    @Override
    public final String toString() {
        // Produces text such as AiMojiStickerType(showRedDot=true) with a pooled StringBuilder;
        // release hands back the built string.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("AiMojiStickerType(showRedDot=").append(showRedDot).append(')'));
    }

    @Override
    public final int getSubType() {
        return 0;
    }

    @Override
    public final Drawable getIcon(Context context) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        // The tab icon is a bundled placeholder tinted by a theme attribute, separate from the
        // remote URL that getIconUrl computes.
        builder.iconRes = R.raw.icon_aimoji_placeholder;
        builder.tintAttr = R.attr.a0r;
        return builder.build(context);
    }

    @Override
    public final List<MixedStickerItem> getItems() {
        return EmptyItemList.INSTANCE;
    }

}
