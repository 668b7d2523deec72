/*
 * Builds and arranges the icon-and-text view shown in the search bar. createIconTextView inflates
 * and styles a view from an IconTextInfo for the current theme and records which parts are
 * visible; toIconOnly strips the text when space is short, getPromotionTextPriority picks the
 * fallback, and fillTrackState records what is shown. applyState pushes the stored paddings onto
 * the views and reports the hint once. The layout and placement tasks drive these through a shared
 * IconTextState.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.model.IconTextInfo;
import com.ss.android.ugc.aweme.search.model.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class IconTextViews {

    /**
     * Read once when the class loads; the layout task converts it from dp and adds it to measured
     * widths as a gap.
     */
    public static final float cachedDensity =
            ((Number)LazyFloatHolder.lazyValue.getValue()).floatValue();

    /**
     * Tags the view even when no container is given and adds it only when there is one; a null
     * wrapper does nothing.
     */
    public static void attachView(SearchIconTextViewWrapper wrapper, ViewGroup container) {
        if (wrapper != null) {
            wrapper.view.setTag("ec_info_view");
            if (container != null) {
                container.addView(wrapper.view);
            }
        }
    }

    /**
     * Returns null when there is nothing to show or anything throws; otherwise the wrapper's
     * content type says which parts ended up visible.
     */
    public static SearchIconTextViewWrapper createIconTextView(Context context, final IconTextInfo iconInfo) {
        try {
            final boolean darkMode = ThemeUtils.isDarkMode(context);
            String textContent = iconInfo.getTextContent();
            // Dark mode picks the dark image and light mode the light one; either is null when the
            // info has no icon.
            Image icon = darkMode ? iconInfo.getIconInfo() != null ?
                    iconInfo.getIconInfo().getDark() : null :
                    iconInfo.getIconInfo() != null ? iconInfo.getIconInfo().getLight() : null;

            // Gives up only when the text is empty and the chosen icon has an empty URL list; with
            // no icon at all the view is still built.
            if ((textContent == null || textContent.length() == 0) &&
                    icon != null && icon.getUrlList() != null && icon.getUrlList().isEmpty()) {
                return null;
            }

            View root = ViewUtils5.inflate(R.layout.bro, ViewUtils5.getInflater(context), null);
            TuxTextView textView = (TuxTextView)root.findViewById(R.id.g38);

            // Icon layout 1 uses the g36 image view; any other or missing value uses g37.
            final SmartImageView iconViewToUse = iconInfo.getIconLayout() != null &&
                    iconInfo.getIconLayout() == 1
                    ? (SmartImageView)root.findViewById(R.id.g36)
                    : (SmartImageView)root.findViewById(R.id.g37);

            if (StringParser.isNotEmpty(textContent)) {
                // Missing padding counts as 0; a missing or non-positive size or weight falls back
                // to 14 and 400.
                int padding = DimensionUtils2.toPx(DpConverter2.toDp(iconInfo.getPadding() != null ?
                        iconInfo.getPadding() : Integer.valueOf(0)));
                int fontSize = iconInfo.getTextSize() != null && iconInfo.getTextSize() > 0
                        ? iconInfo.getTextSize()
                        : 14;
                int fontWeight = iconInfo.getTextWeight() != null && iconInfo.getTextWeight() > 0
                        ? iconInfo.getTextWeight()
                        : 400;

                String textColorStr = darkMode ? iconInfo.getTextDarkColor() : iconInfo.getTextColor();
                // An empty color string counts as absent, and only present colors are normalized.
                if (!StringParser.isNotEmpty(textColorStr)) {
                    textColorStr = null;
                }

                textColorStr = textColorStr != null
                        ? TypefaceUtils.normalizeColor(textColorStr)
                        : null;

                String bgColorStr = darkMode ? iconInfo.getBgDarkColor() : iconInfo.getBgColor();
                if (!StringParser.isNotEmpty(bgColorStr)) {
                    bgColorStr = null;
                }

                bgColorStr = bgColorStr != null
                        ? TypefaceUtils.normalizeColor(bgColorStr)
                        : null;

                String borderColorStr = darkMode ? iconInfo.getBorderDarkColor() : iconInfo.getBorderColor();
                if (!StringParser.isNotEmpty(borderColorStr)) {
                    borderColorStr = null;
                }

                borderColorStr = borderColorStr != null
                        ? TypefaceUtils.normalizeColor(borderColorStr)
                        : null;

                // Text styling needs the text view; without it the text part stays as inflated.
                if (textView != null) {
                    textView.setText((CharSequence)textContent);
                    AccessibilityHelper.setHorizontalPadding(padding, textView);

                    textView.LJJJJ((float)fontSize);

                    Typeface typeface = TypefaceUtils.loadTypeface((float)fontSize, fontWeight);
                    if (typeface != null) {
                        textView.setTypeface(typeface);
                    }

                    if (textColorStr != null) {
                        FeedCardStyler.applyTextColor(FeedCardStyler.INSTANCE, textView, textColorStr, null, 6);
                    }

                    // The background, with 1dp vertical padding and 4dp corners, is set only when
                    // its color parses; the 0.5dp border is added only on top of that background,
                    // so a border color alone has no effect.
                    if (bgColorStr != null) {
                        Integer bgColor = FeedCardStyler.parseColorSafe(bgColorStr);
                        if (bgColor != null) {
                            final int bgColorInt = bgColor.intValue();

                            int verticalPadding = DimensionUtils2.toPx(DpConverter2.toDp(Integer.valueOf(1)));
                            textView.setPaddingRelative(textView.getPaddingStart(), verticalPadding,
                                    textView.getPaddingEnd(), verticalPadding);

                            RoundedBackgroundDrawable2 bgDrawable = new RoundedBackgroundDrawable2(bgColorInt);
                            bgDrawable.setRadius(DpConverter2.toDp(4));

                            if (borderColorStr != null) {
                                Integer borderColor = FeedCardStyler.parseColorSafe(borderColorStr);
                                if (borderColor != null) {
                                    final int borderColorInt = borderColor.intValue();
                                    float borderPx = DpConverter2.toDp(Float.valueOf(0.5F));
                                    bgDrawable.setStroke(borderPx, borderColorInt);
                                }
                            }

                            textView.setBackground(bgDrawable);
                        }
                    }

                    ViewUtils5.setVisibility((View)textView, View.VISIBLE);
                }
            }

            if (icon != null) {
                List<String> imageList = icon.getUrlList();
                // The icon is shown only when it has at least one URL.
                if (imageList != null && !imageList.isEmpty()) {
                    // Missing or non-positive image sizes count as 1 and the rendered height
                    // defaults to 18; a 60 by 20 image then renders 60*18/20 = 54 wide, with
                    // integer division rounding down.
                    int imageHeight = icon.getImageHeight() != null && icon.getImageHeight() > 0
                            ? icon.getImageHeight()
                            : 1;
                    int imageWidth = icon.getImageWidth() != null && icon.getImageWidth() > 0
                            ? icon.getImageWidth()
                            : 1;
                    int renderedHeight = iconInfo.getIconRenderedHeight() != null &&
                            iconInfo.getIconRenderedHeight() > 0
                            ? iconInfo.getIconRenderedHeight()
                            : 18;
                    // keep the icon's aspect ratio at the rendered height
                    int renderedWidth = imageWidth * renderedHeight / imageHeight;

                    if (iconViewToUse != null) {
                        ViewGroup.LayoutParams layoutParams = iconViewToUse.getLayoutParams();
                        LinearLayout.LayoutParams params =
                                (LinearLayout.LayoutParams)(layoutParams instanceof
                                        LinearLayout.LayoutParams ? layoutParams : null);

                        // Sizes change only for LinearLayout params; with other params the image
                        // keeps its inflated size but still loads.
                        if (params != null) {
                            params.height = DimensionUtils2.toPx(DpConverter2.toDp(renderedHeight));
                            params.width = DimensionUtils2.toPx(DpConverter2.toDp(renderedWidth));

                            // Without text the icon needs no gap beside it, so its side margins
                            // are cleared.
                            if (textContent == null || textContent.length() == 0) {
                                params.setMarginStart(0);
                                params.setMarginEnd(0);
                            }

                            ViewUtils5.applyLayoutParams((View)iconViewToUse, params);
                        }

                        LightenImageRequestBuilder imageRequest =
                                ImageRequestFactory4.createRequest(new ImageUrlModel2(icon.getUrlList()));
                        imageRequest.target = iconViewToUse;
                        imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
                        // The request targets the chosen image view and decodes as ARGB_8888; the
                        // feature flag comes from a lazily computed value.
                        imageRequest.featureEnabled = (Boolean) FeatureFlags3.lazyValue.getValue();
                        ViewUtils5.loadImage(imageRequest);
                        ViewUtils5.setVisibilityOf(View.VISIBLE, (View)iconViewToUse);
                    }
                }
            }

            // TEXT_AND_ICON when both views are visible, TEXT when only the text is, and ICON in
            // every other case, including when neither is visible.
            return new SearchIconTextViewWrapper(
                    root,
                    textContent,
                    textView != null && textView.getVisibility() == View.VISIBLE
                            ? (iconViewToUse != null && iconViewToUse.getVisibility() == View.VISIBLE
                            ? (ContentType3.TEXT_AND_ICON)
                            : (textView == null ? ContentType3.ICON :
                            (textView.getVisibility() == View.VISIBLE
                                    ? ContentType3.TEXT
                                    : ContentType3.ICON)))
                            : ContentType3.ICON
            );
        } catch (Throwable e) {
            // Any failure while building yields null, the same as having nothing to show.
            return null;
        }
    }

    /**
     * groupPaddingStart is written to the container's top padding and groupPaddingEnd to its end
     * padding, while the text view gets new start and end padding. After a relayout, the hint,
     * word state, icon type, content and track info go to the listener once per state, and not at
     * all during a reentrant search.
     */
    public static void applyState(ViewGroup container, TextView textView, IconTextState iconTextState,
                                  SugItemListener listener) {
        if (iconTextState.applyGroupPadding) {
            container.setPaddingRelative(container.getPaddingStart(), iconTextState.groupPaddingStart,
                    iconTextState.groupPaddingEnd, container.getPaddingBottom());
        }

        if (iconTextState.applyTextPadding) {
            textView.setPaddingRelative(iconTextState.textPaddingStart, textView.getPaddingTop(),
                    iconTextState.textPaddingEnd, textView.getPaddingBottom());
        }

        ViewUtils.refreshLayout(container);

        if (!listener.isReentrantSearch() && !iconTextState.hintReported) {
            listener.setHintWord(textView.getHint().toString());
            listener.setWordState(iconTextState.wordState);
            listener.setIconType(iconTextState.iconType);
            listener.setIconContent(iconTextState.iconContent);
            IconBinder2.bindTrackInfo(listener, iconTextState.trackInfo);
            iconTextState.hintReported = true;
        }
    }

    /**
     * Only TEXT_AND_ICON wrappers change: the text is hidden, both image views are made visible,
     * and a new ICON wrapper over the same root view with no text is returned; anything else comes
     * back unchanged.
     */
    public static SearchIconTextViewWrapper toIconOnly(SearchIconTextViewWrapper result) {
        if (result.contentType != ContentType3.TEXT_AND_ICON) {
            return result;
        } else {
            View root = result.view;
            View textView = root.findViewById(R.id.g38);
            View defaultIconView = root.findViewById(R.id.g37);
            View alternateIconView = root.findViewById(R.id.g36);

            if (textView != null) {
                ViewVisibilityUtils.hide(textView);
            }

            if (defaultIconView != null) {
                LiveIconVisibility.setVisibility(defaultIconView, View.VISIBLE);
            }

            if (alternateIconView != null) {
                LiveIconVisibility.setVisibility(alternateIconView, View.VISIBLE);
            }

            return new SearchIconTextViewWrapper(result.view, null, ContentType3.ICON);
        }
    }

    /**
     * Priority 1 means QUERY, 2 means ICON, and any other value or null means LABEL.
     */
    public static IconPlacement getPromotionTextPriority(IconTextInfo iconInfo) {
        Integer priority = iconInfo.getQueryPromotionTextPriority();
        return priority != null && priority == 1
                ? IconPlacement.QUERY
                : (priority != null && priority == 2
                ? IconPlacement.ICON
                : IconPlacement.LABEL);
    }

    /**
     * Copies the track map and its word_state and micon_state entries, and takes iconType and
     * iconContent from the wrapper actually placed.
     */
    public static void fillTrackState(IconTextState iconTextState, IconTextInfo iconInfo,
                                      SearchIconTextViewWrapper result) {
        iconTextState.trackInfo = iconInfo.getTrackInfo();
        Map trackInfo = iconInfo.getTrackInfo();
        iconTextState.wordState = trackInfo != null ? (String)trackInfo.get("word_state") : null;
        trackInfo = iconInfo.getTrackInfo();
        iconTextState.miconState = trackInfo != null ? (String)trackInfo.get("micon_state") : null;
        iconTextState.iconType = result.contentType.getValue();
        iconTextState.iconContent = result.text;
    }
}
