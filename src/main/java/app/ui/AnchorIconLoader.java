/*
 * Shows an anchor icon for a feed item in an ImageView. The icon URLs come from JSON stored in the
 * item's anchor extras; when they are missing or empty, or the remote load fails, a drawable
 * chosen by the item's resolved anchor type is shown instead. The same type-based drawable also
 * serves as the placeholder while the remote image loads.
 */
package app.ui;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.common.model.AnchorIcon;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.List;

public final class AnchorIconLoader {
    public static final AnchorIconLoader instance = new AnchorIconLoader();
    public static volatile boolean isInitialized;
    public static Job job;

    /**
     * Builds a local icon drawable whose resource comes from the item's resolved anchor type and
     * sets it on the view at once.
     */
    public static void loadDefaultIcon(Aweme aweme, ImageView imageView) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        AnchorConfig4.instance.getClass();
        iconDrawableBuilder.iconRes = AnchorConfig4.iconResFor(AnchorConfig4.resolveAnchorType(aweme));
        imageView.setImageDrawable(iconDrawableBuilder.build(imageView.getContext()));
    }

    // Parses "anchor_icon" from the anchor extras; falls back to an empty icon.
    public static AnchorIcon fetchAnchorIcon(Aweme aweme) {
        Object obj;
        AnchorIcon anchorIcon;
        HashMap<String, Object> parseMap;
        try {
            String anchorsExtras = aweme.getAnchorsExtras();
            // A missing extras string, an unparsable map or a missing anchor_icon key all leave
            // obj null, which ends in an empty AnchorIcon.
            obj = (anchorsExtras == null || (parseMap = JsonUtils3.parseMap(anchorsExtras)) == null) ? null : parseMap.get("anchor_icon");
            anchorIcon = null;
            if (obj != null) {
                // The nested value is serialized back to JSON so Gson can deserialize it into an
                // AnchorIcon using the type picked below.
                String json = JsonUtils3.toJson(obj);
                if (json != null) {
                    try {
                        Gson gson = JsonUtils3.getGson();
                        ServiceLocator9.instance.getClass();
                        GsonSettings gsonSettings = ServiceLocator9.getGsonSettings();
                        // The Kotlin reflection type is used only when gson settings exist and
                        // enable useKotlinReflectType; otherwise the type comes from the type
                        // token.
                        Object fromJson = gson.fromJson(json, gsonSettings != null && gsonSettings.useKotlinReflectType
                                ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(AnchorIcon.class))
                                : new AnchorIconTypeToken().getType());
                        if (fromJson instanceof AnchorIcon) {
                            anchorIcon = (AnchorIcon) fromJson;
                        }
                    } catch (s unused) {
                    }
                }
            }
            if (anchorIcon == null) {
                anchorIcon = new AnchorIcon(null, null);
            }
            obj = anchorIcon;
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        Result2.constructor_impl(obj);
        if (Result2.isFailure_impl(obj)) {
            obj = null;
        }
        AnchorIcon parsedIcon = (AnchorIcon) obj;
        return parsedIcon == null ? new AnchorIcon(null, null) : parsedIcon;
    }

    public static void loadAnchorIcon(Aweme aweme, ImageView imageView) {
        if (aweme == null) {
            loadDefaultIcon(aweme, imageView);
            return;
        }
        AnchorIcon anchorIcon = fetchAnchorIcon(aweme);
        if (anchorIcon != null) {
            List<String> iconUrls = anchorIcon.getIconUrls();
            // A null or empty URL list skips the network and shows the default icon.
            if (iconUrls == null || iconUrls.isEmpty()) {
                instance.getClass();
                loadDefaultIcon(aweme, imageView);
                return;
            }
            ImageLoader11 imageLoader = ImageLoader11.instance;
            ImageUrlModel2 urlModel = new ImageUrlModel2(anchorIcon.getIconUrls());
            imageLoader.getClass();
            LightenImageRequestBuilder request = ImageLoader11.createRequest(urlModel);
            request.imageView = imageView;
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            AnchorConfig4.instance.getClass();
            iconDrawableBuilder.iconRes = AnchorConfig4.iconResFor(AnchorConfig4.resolveAnchorType(aweme));
            // The placeholder shows the default icon until the remote image arrives.
            request.placeholderDrawable = iconDrawableBuilder.build(imageView.getContext());
            request.loadSafelyWithCallback(new AnchorIconLoadListener(aweme, imageView));
        }
    }
}
