/*
 * A selectable tile in a font picker. It shows one font's title or icon, its download state and a
 * selected or normal background, and it starts font and motion downloads. bindFontData fills the
 * view from a TextFontStyleData. startDownload marks the font as downloading (state 3) and submits
 * a FontDownloadTask, passing this view as both the download and motion callback. Those callbacks
 * refresh the status icon from fontData.downloadState, apply the typeface and forward to the
 * optional outer callbacks set by setDownloadCallback and setTextMotionCallback.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class FontTypeLayout extends FrameLayout implements FontDownloadCallback2, TextMotionCallback {
    public final MaskBlurTextView titleView;
    public final SmartImageView iconImage;
    public final TuxIconView statusIcon;
    public final FrameLayout container;
    /**
     * Drawn on the container when setBackground(int) gets state 1; normalBackground is used for
     * any other state. setFontTypeLayoutConfig may replace both.
     */
    public Drawable selectedBackground;
    public Drawable normalBackground;
    /**
     * Outer listener that receives every download result and failure after this view has updated
     * itself; it may be null.
     */
    public FontDownloadCallback2 downloadCallback;
    /**
     * Outer listener for motion events, forwarded after the icon refresh; it may be null.
     */
    public TextMotionCallback motionCallback;
    public TextFontStyleData fontData;
    /**
     * When set, replaces the default drawable shown for state 2. customLoadingIcon does the same
     * for state 3.
     */
    public IconDrawableBuilder customDownloadIcon;
    public IconDrawableBuilder customLoadingIcon;
    public FontTypeLayoutConfig fontTypeLayoutConfig;
    /**
     * The spinner that is running while the font is in state 3; it is null at all other times.
     */
    public ObjectAnimator loadingAnimator;
    /**
     * Read once at construction. When true, the status icon is gone and refreshLoadingIcon does
     * nothing.
     */
    public final Boolean hideDownloadIcon = DeviceUtils5.shouldHideDownloadIcon();

    public FontTypeLayout(Context context) {
        super(context, null);
        View view = ViewUtils5.inflate(R.layout.c6r, ViewUtils5.getLayoutInflater(context), this);
        titleView = (MaskBlurTextView) view.findViewById(R.id.xdc);
        iconImage = (SmartImageView) view.findViewById(R.id.i2x);
        statusIcon = (TuxIconView) view.findViewById(R.id.ve1);
        container = (FrameLayout) view.findViewById(R.id.zso);

        if (titleView != null) {
            // Keeps a short or empty title from making the tile narrower than 48dp.
            titleView.setMinimumWidth((int) DisplayUtils.dp2px(48.0F, context));
            titleView.requestLayout();
        }

        // The same setting decides, in setFontData, between showing an icon image and a text
        // title. When it is on, the container is 76dp wide with 10dp side padding; otherwise it is
        // 64dp wide.
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_text_font_list_ui_optimize", true, false)) {
            if (container != null) {
                container.setMinimumWidth((int) DisplayUtils.dp2px(76.0f, context));
                int padLr = DensityUtils2.dpToPx(10.0f, context);
                container.setPadding(padLr, 0, padLr, 0);
                container.requestLayout();
            }
        } else {
            if (container != null) {
                container.setMinimumWidth((int) DisplayUtils.dp2px(64.0F, context));
                container.requestLayout();
            }
        }

        Context context0 = getContext();
        // A 6dp corner when the large-corner setting is on, otherwise 4dp; both backgrounds share
        // it.
        int radius4 = (int) DisplayUtils.dp2px(StickerUiSettings.getInstance().useLargeCorner.invoke().booleanValue() ? 6.0F : 4.0F, context0);
        selectedBackground = DrawableFactory.createBackground(-1, 16777215, (int) DisplayUtils.dp2px(2.0F, getContext()), radius4);
        normalBackground = DrawableFactory.createBackground(889192447, 16777215, 1, radius4);
        if (hideDownloadIcon) {
            // 8 is View.GONE, so the icon also takes no layout space.
            ViewUtils5.setViewVisibility(statusIcon, 8);
        }
    }

    /** Resolves a color attribute in the R.style.x2 theme, falling back to -1. */
    public static int resolveAttrColor(int attr, Context context) {
        Integer color = ThemeAttrResolver2.resolveColor(attr, new ThemedContext(context, R.style.x2));
        if (color == null) {
            return -1;
        }
        return color;
    }

    /**
     * Stores the font, then fills either the icon image or the text title, using the same setting
     * as the constructor. A null font leaves the view unchanged.
     */
    private void setFontData(TextFontStyleData font) {
        if (font == null) {
            return;
        }
        this.fontData = font;

        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_text_font_list_ui_optimize", true, false)) {
            View view = titleView;
            int visibility = view.getVisibility();
            view.setVisibility(8);
            // The monitor is given both the old and the new visibility, so it is read before the
            // change.
            VisibilityMonitor.onVisibilityChanged(visibility, 8, view);
            ViewUtils5.updateVisibility(0, iconImage);
            // Defaults to the effect's own icon URLs, or to an empty list when the font has no
            // effect.
            ImageUrlModel2 imageModel = new ImageUrlModel2(font.effect != null ? font.effect.getIconUrl().getUrlList() : new ArrayList<String>());
            if (((Boolean) StickerConstants.lazyHolder.getValue()).booleanValue()) {
                String iconName = "";
                if (font.effect != null) {
                    String lp = font.effect.getExtra();
                    if (lp != null) {
                        try {
                            // The key is "translated_icon_" plus the app language. optString
                            // returns an empty string when the key is absent, which keeps the
                            // default URLs.
                            iconName = new JSONObject(lp).optString(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("translated_icon_").append(ServiceLocator30.getInstance().getAppLanguage())));
                        } catch (JSONException e) {
                            // A malformed extra string is rethrown unchecked, so it propagates out
                            // of setFontData.
                            throw rethrow(e);
                        }
                    }
                }
                if (iconName.length() > 0) {
                    final String finalIconName = iconName;
                    // Each original icon URL gets its own translated variant, so the number of
                    // URLs stays the same.
                    if (((font.effect != null && font.effect.getIconUrl() != null)) && font.effect.getIconUrl().getUrl_list() != null) {
                        List<String> urlLocalList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(font.effect.getIconUrl().getUrl_list(), 10));
                        for (String item : font.effect.getIconUrl().getUrl_list()) {
                            // Replace the last path segment of the icon url with the translated icon name.
                            String iconUrl = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(a0.LJJLL(item, "/")).append('/').append(finalIconName));
                            urlLocalList.add(iconUrl);
                        }
                        imageModel = new ImageUrlModel2((List<String>) urlLocalList);
                    }
                }
            }
            ImageRequestBuilder requestBuilder = ImageRequestFactory4.load(imageModel);
            // The icon is decoded with a full-alpha bitmap config and loaded straight into
            // iconImage.
            requestBuilder.bitmapConfig = Bitmap.Config.ARGB_8888;
            requestBuilder.target = iconImage;
            ViewUtils5.submitImageRequest(requestBuilder);
        } else {
            View view = titleView;
            int visibility = view.getVisibility();
            view.setVisibility(0);
            VisibilityMonitor.onVisibilityChanged(visibility, 0, view);
            ViewUtils5.updateVisibility(8, iconImage);
            String title = font.title;
            if (((Boolean) StickerConstants.lazyHolder.getValue()).booleanValue()) {
                // Looks up "translated_title_" plus the app language in extraInfo and falls back
                // to font.title when there is no entry.
                String translatedTitle = font.extraInfo.get(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("translated_title_").append(ServiceLocator30.getInstance().getAppLanguage())));
                if (translatedTitle != null) {
                    title = translatedTitle;
                }
            }
            // An empty title leaves the existing text and content description as they were.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                setContentDescription(title);
            }
            // This font resource is drawn without font padding.
            if (font.effect != null && font.effect.getResource_id().equals("7477473265066185217")) {
                titleView.setIncludeFontPadding(false);
            }
            // topOffset is in dp and shifts the title down. For example, 2 is converted to pixels
            // and set as the title's translationY. A value of 0 changes nothing.
            if (font.topOffset != 0) {
                float leading = DensityUtils2.dpToPx(font.topOffset, this.getContext());
                ViewTransformHelper.prepare(this.titleView);
                this.titleView.setTranslationY(leading);
            }
        }
    }

    /**
     * A null argument keeps the font's current motion data. fontData must already be set, which
     * bindFontData ensures by calling setFontData first.
     */
    private void setMotionData(TextMotionData motionData) {
        if (motionData == null) {
            return;
        }
        this.fontData.motionData = motionData;
    }

    @Override
    public void onMotionData(TextMotionData data) {
        refreshLoadingIcon();
        TextMotionCallback callback = this.motionCallback;
        if (callback != null) {
            callback.onMotionData(data);
        }
    }

    @Override
    public void onMotionStateChanged() {
        refreshLoadingIcon();
        TextMotionCallback callback = this.motionCallback;
        if (callback != null) {
            callback.onMotionStateChanged();
        }
    }

    @Override
    public void onMotionEnd() {}

    @Override
    public void onDownloadFailed() {
        if (fontData != null) {
            fontData.downloadState = 2;
            refreshLoadingIcon();
        }
        FontDownloadCallback2 downloadCallback = this.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFailed();
        }
        AppServices.getToastHelper().showToast(this.getContext(), this.getContext().getResources().getString(R.string.j5k));
    }

    @Override
    public void onFail() {
        refreshLoadingIcon();
        if (!TextUtils.isEmpty(this.fontData.textAnimResourceId)) {
            this.fontData.motionData.downloadState = 2;
            refreshLoadingIcon();
        }
        TextMotionCallback callback = this.motionCallback;
        if (callback != null) {
            callback.onFail();
        }
    }

    /** Updates the status icon for download state 1 (done), 2 (not downloaded) or 3 (downloading). */
    public void refreshLoadingIcon() {
        // With no font bound or the icon hidden, nothing changes. States other than 1, 2 and 3
        // leave the icon as it is.
        if (fontData != null) {
            if (this.hideDownloadIcon)
                return;
            if (this.fontData.downloadState == 1) {
                // 4 is View.INVISIBLE, which hides the icon but keeps its space. Any spinner is
                // stopped and dropped.
                ViewUtils5.setViewVisibility(statusIcon, 4);
                if (loadingAnimator != null) {
                    loadingAnimator.cancel();
                }
                loadingAnimator = null;
            } else if (this.fontData.downloadState == 2) {
                ViewUtils5.setViewVisibility(statusIcon, 0);
                if (loadingAnimator != null) {
                    loadingAnimator.cancel();
                }
                loadingAnimator = null;
                // Resets the rotation so a cancelled spinner does not leave the download icon
                // tilted.
                ViewUtils5.setViewRotation(statusIcon, 0.0F);
                if (customDownloadIcon != null) {
                    statusIcon.setTuxIcon(customDownloadIcon);
                } else {
                    statusIcon.setImageDrawable(DrawableUtils3.getDrawable(this.getContext(), R.drawable.c5v));
                }
            } else if (this.fontData.downloadState == 3) {
                // 0 is View.VISIBLE.
                ViewUtils5.setViewVisibility(statusIcon, 0);
                if (customLoadingIcon != null) {
                    statusIcon.setTuxIcon(customLoadingIcon);
                } else {
                    statusIcon.setImageDrawable(DrawableUtils3.getDrawable(this.getContext(), R.drawable.c_1));
                }
                // One full turn every 800 ms, restarting from 0 on each repeat, until a state-1 or
                // state-2 refresh cancels it.
                if (loadingAnimator != null) {
                    loadingAnimator.cancel();
                }
                loadingAnimator = ObjectAnimator.ofFloat(statusIcon, "rotation", 0.0f, 360.0f);
                loadingAnimator.setDuration(800L);
                loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
                loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                ViewUtils5.startAnimator(loadingAnimator);
            }
        }
    }

    @Override
    public void onDownloadResult(TextFontStyleData data, boolean success) {
        refreshLoadingIcon();
        FontDownloadCallback2 downloadCallback = this.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadResult(this.fontData, this.fontData.isDownloaded());
        }
        // Applied last so the title can pick up a typeface the download may have just registered.
        applyTypeface();
    }

    /**
     * Downloads only the text motion of the bound font. It does nothing when the metrics gate is
     * on or no font is bound. A font with no animation resource gets motion state 5. A motion that
     * is already downloaded is skipped. Without a network it only shows a toast.
     */
    public void downloadFont() {
        if (MetricsFeatureGate.isEnabled()) {
            return;
        }
        if (this.fontData == null) {
            return;
        }
        if (TextUtils.isEmpty(this.fontData.textAnimResourceId)) {
            this.fontData.motionData.downloadState = 5;
            return;
        }
        if (this.fontData.motionData.isDownloaded()) {
            return;
        }

        if (!NetworkUtils4.isNetworkAvailable(this.getContext())) {
            AppServices.getToastHelper().showToastRes(R.string.fu8, this.getContext());
            return;
        }
        // Each panel has its own manager. The panel comes from the effect when it is non-empty,
        // otherwise from the default text font panel name.
        String defaultPanel = EffectPlatform.getTextFontName();
        String finalPanel = (this.fontData.effect != null && !this.fontData.effect.getPanel().isEmpty())
            ? this.fontData.effect.getPanel()
            : defaultPanel;
        TextFontStyleManager manager = TextFontStyleManager.getInstance(finalPanel);
        Context context = this.getContext();
        TextFontStyleData data = this.fontData;
        Boolean enableMotion = !MetricsFeatureGate.isEnabled();
        TextMotionCallback callback = this;
        if (context != null && enableMotion) {
            manager.downloadMotion(data, callback, 0);
        }
        // Refreshes from the font's downloadState; the motion state is not shown here.
        refreshLoadingIcon();
    }

    /**
     * setFontData must run before setMotionData, because setMotionData writes into this.fontData.
     */
    public void bindFontData(TextFontStyleData font) {
        if (font == null) {
            return;
        }
        setFontData(font);
        if (font.motionData != null) {
            setMotionData(font.motionData);
            refreshLoadingIcon();
        }
        applyTypeface();
        refreshLoadingIcon();
    }

    /**
     * Returns true only when the font is already downloaded. Every other path returns false,
     * including the one that submits a download, so true means the font is usable now.
     */
    public boolean startDownload() {
        if (fontData == null) {
            return false;
        }
        ToolsLog.info(TextStickerType.TEXT_FONT, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("TextFontTypeLayout#startDownload, fontTitle = ").append(fontData.title)));
        if (fontData.isDownloaded()) {
            // An already downloaded font still gets its motion downloaded if it has an animation
            // resource whose motion is not yet downloaded.
            if (!TextUtils.isEmpty(fontData.textAnimResourceId) && !fontData.motionData.isDownloaded()) {
                downloadFont();
            }
            ToolsLog.info(TextStickerType.TEXT_FONT, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("TextFontTypeLayout#startDownload, already completed. fontTitle = ").append(fontData.title)));
            return true;
        }

        // A download already in progress is not started twice; the spinner is simply refreshed.
        if (fontData.downloadState == 3) {
            refreshLoadingIcon();
            return false;
        }

        if (!NetworkUtils4.isNetworkAvailable(this.getContext())) {
            AppServices.getToastHelper().showToastRes(R.string.fu8, this.getContext());
            return false;
        }

        // Set before submitting, so a repeated tap hits the state-3 check above instead of
        // starting a second task.
        fontData.downloadState = 3;
        refreshLoadingIcon();
        String defaultPanel = EffectPlatform.getTextFontName();
        String finalPanel = (this.fontData.effect != null && !this.fontData.effect.getPanel().isEmpty())
            ? this.fontData.effect.getPanel()
            : defaultPanel;
        ToolsLog.error(TextStickerType.TEXT_FONT, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("TextFontTypeLayout#startDownload, real start. fontTitle = ").append(fontData.title)));
        TextFontStyleManager manager = TextFontStyleManager.getInstance(finalPanel);
        Context context = this.getContext();
        TextFontStyleData data = this.fontData;
        Boolean enableMotion = !MetricsFeatureGate.isEnabled();
        TextMotionCallback callback = this;
        if (context == null) {
            return false;
        }
        // The task reports back to this view through onDownloadResult or onDownloadFailed, and
        // through the motion callbacks if motion is enabled.
        Callable<Void> callable = new FontDownloadTask(System.currentTimeMillis(), this, manager, data, callback, enableMotion);
        TaskExecutor9.submit(callable);
        return false;
    }

    /**
     * The typeface is looked up by file name, and a null result leaves the current typeface in
     * place. After that, either the themed mask-blur color is applied or any shadow is cleared.
     */
    public void applyTypeface() {
        if (this.fontData == null) {
            return;
        }

        Typeface tf = TextFontStyleManager.getTypefaceByName(this.fontData.fileName);
        if (tf != null) {
            this.titleView.setTypeface(tf);
        }
        if (this.fontData.isMaskBlurEnabled()) {
            this.titleView.setMaskBlurColor(resolveAttrColor(R.attr.e5, this.getContext()));
        } else {
            this.titleView.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        }
    }

    public void setTextMotionCallback(TextMotionCallback callback) {
        this.motionCallback = callback;
    }

    public void setMotionStateCallback(MotionStateCallback motionStateCallback) {
    }

    public void setDownloadCallback(FontDownloadCallback2 downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setFontTypeLayoutConfig(FontTypeLayoutConfig fontTypeLayoutConfig) {
        // Tall style takes precedence over round style. A null config keeps the constructor's
        // backgrounds.
        this.fontTypeLayoutConfig = fontTypeLayoutConfig;
        if (fontTypeLayoutConfig != null) {
            if (fontTypeLayoutConfig.tallStyle) {
                // Sets the row height to 56dp; the title's minimum height becomes 20dp.
                this.findViewById(R.id.efv).getLayoutParams().height = (int) DisplayUtils.dp2px(56.0F, getContext());
                this.titleView.setMinimumHeight((int) DisplayUtils.dp2px(20.0F, getContext()));
                int radius6 = (int) DisplayUtils.dp2px(6.0F, getContext());
                int fontColor = resolveAttrColor(R.attr.ys, getContext());
                int fontColor2 = resolveAttrColor(R.attr.za, getContext());
                this.selectedBackground = DrawableFactory.createBackground(fontColor, 16777215, (int) DisplayUtils.dp2px(1.5F, getContext()), radius6);
                this.normalBackground = DrawableFactory.createBackground(fontColor2, 16777215, (int) DisplayUtils.dp2px(1.0F, getContext()), radius6);
            } else if (fontTypeLayoutConfig.roundStyle) {
                int radius34 = (int) DisplayUtils.dp2px(34.0F, getContext());
                selectedBackground = DrawableFactory.createBackground(-1, -1, (int) DisplayUtils.dp2px(2.0F, getContext()), radius34);
                // The round style uses a 34dp corner, which gives the pill shape.
                normalBackground = DrawableFactory.createBackground(889192447, ThemeAttrResolver2.resolveColor(R.attr.du, getContext()), 0, radius34);
            }
        }
    }

    /**
     * Does nothing. Backgrounds go on the container through setBackground(int), so the frame
     * itself is never given one.
     */
    @Override
    public void setBackground(Drawable background) {
    }

    /**
     * State 1 means selected; any other value means normal. In round style without tall style, the
     * title color also follows the selection and falls back to -1 when the attribute does not
     * resolve.
     */
    public void setBackground(int state) {
        Drawable sId = (state != 1 ?  normalBackground :  selectedBackground);
        setSelected((state == 1));
        container.setBackground(sId);
        if (fontTypeLayoutConfig != null && fontTypeLayoutConfig.roundStyle && !fontTypeLayoutConfig.tallStyle) {
            TextView textView = titleView;
            Context context = this.getContext();
            Integer color = (state == 1 ? ThemeAttrResolver2.resolveColor(R.attr.e_, context) : ThemeAttrResolver2.resolveColor(R.attr.e5, context));
            textView.setTextColor(color != null ? color : -1);
        }
    }

    public void setCustomDownloadIcon(IconDrawableBuilder builder) {
        customDownloadIcon = builder;
    }

    public void setCustomLoadingIcon(IconDrawableBuilder builder) {
        customLoadingIcon = builder;
    }

    public TextFontStyleData getFontData() {
        return this.fontData;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (info != null) {
            info.setClassName(Button.class.getName());
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
