/*
 * Shows a favorite (bookmark) icon and plays JSON add and cancel animations on it. Each play first
 * records the current drawable width. When FavoriteIconSetting is positive, the play loads a JSON
 * composition whose image names have been rewritten per the setting and cached statically.
 * Otherwise it plays the asset path directly with a FavoriteAnimatorListener, which calls
 * updateSize(true) at start and updateSize(false) at end or cancel. Resizing happens only on
 * tablets or when the landscape display config is enabled, and always keeps the view square.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Pair;
import kotlin.text.StringsKt;

public class FavoriteView extends AnimationImageView {
    /**
     * Set once when the class loads: 32 dp for the large landscape width, 24 dp for the small one,
     * and 34 dp as the tablet animation fallback, all converted to pixels.
     */
    public static final int landscapeWidthLarge;
    public static final int landscapeWidthSmall;
    public static final int landscapeLottieWidth;

    /**
     * Stays 0 until updateDrawableWidth finds a positive intrinsic width or runs on a tablet;
     * updateSize(true) scales from this value.
     */
    public int drawableWidth;
    /**
     * May be null until getFavoriteViewScaleHelper creates it lazily or setScaleHelper assigns
     * one.
     */
    public FavoriteScaleHelper scaleHelper;

    /**
     * Each listener is created once on first use and reused on every later play of its animation.
     */
    public FavoriteAnimatorListener addAnimationListener;
    public FavoriteAnimatorListener cancelAnimationListener;

    public final String addJsonPath;
    public final String cancelJsonPath;

    /**
     * Shared by all instances and filled on the first play while the setting is positive, so later
     * changes to FavoriteIconSetting do not rewrite an already cached string.
     */
    public static String cachedAddJson;
    public static String cachedCancelJson;

    public FavoriteView(Context context) {
        this(context, null, 6, 0);
    }

    public FavoriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public FavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addJsonPath = "feed_fill_favourite/feed_fill_favourite_add_lottie.json";
        this.cancelJsonPath = "feed_fill_favourite/feed_fill_favourite_cancel_lottie.json";
    }

    /**
     * Bit 2 of flags discards attrs, so the one-argument constructor (flags 6) passes null;
     * defStyleRes is ignored and defStyleAttr is always 0.
     */
    public FavoriteView(Context context, AttributeSet attrs, int flags, int defStyleRes) {
        this(context, (flags & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Returns the pair (active image, inactive image). Counts 1, 2 and 3 map to their own pairs;
     * any other count, including 0 or a negative value, falls back to the yellow and plain alt_1
     * images.
     */
    private final Pair<String, String> getJsonStringNewName() {
        int type = FavoriteIconSetting.getCount();
        String activeName;
        String inactiveName;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    activeName = "icon_color_bookmark_yellow_shadow_alt_1.png";
                    inactiveName = "icon_color_bookmark_shadow_alt_1.png";
                } else {
                    activeName = "icon_exp_exp_02_icon_media_favoriate_active.png";
                    inactiveName = "icon_exp_exp_02_icon_media_favoriate.png";
                }
            } else {
                activeName = "icon_exp_exp_01_icon_media_favoriate_active.png";
                inactiveName = "icon_exp_exp_01_icon_media_favoriate.png";
            }
        } else {
            activeName = "icon_media_favoriate_active.png";
            inactiveName = "icon_media_favoriate.png";
        }
        return new Pair<>(activeName, inactiveName);
    }

    private final int getLayoutWidth() {
        // A 45 dp base width, passed through the display config's scaleSize.
        int width = DimensionUtils.getPx(DpConverter.getDp(45));
        return AppConfigHolder.INSTANCE.getSettings().getLayoutConfig().getDisplayConfig().scaleSize(width);
    }

    private final int getLottieWidth() {
        int width = DimensionUtils.getPx(DpConverter.getDp(45));
        return AppConfigHolder.INSTANCE.getSettings().getLayoutConfig().getDisplayConfig().scaleSize(width);
    }

    /**
     * Picks a target width, scales it, and applies it as both width and height. At start the width
     * is 168/120 of drawableWidth; at rest it is the layout width, or the landscape drawable width
     * on tablets.
     */
    public final void updateSize(boolean start) {
        if (!ContextUtils.isTablet(getContext()) && !AppConfigHolder.INSTANCE.getSettings().getLayoutConfig().getDisplayConfig().isLandscapeEnabled()) {
            return;
        }
        int width;
        if (start) {
            // Example: drawableWidth 120 gives 168 and drawableWidth 90 gives 126, an enlargement
            // by a factor of 1.4 truncated to int.
            width = (int) ((this.drawableWidth / 120.0f) * 168);
        } else {
            width = getLayoutWidth();
        }
        if (ContextUtils.isTablet(getContext())) {
            if (start) {
                width = (int) ((this.drawableWidth / 120.0f) * 168);
            } else {
                width = getLandscapeDrawableWidth();
            }
        }
        // A zero start width means no drawable width was ever recorded, so it falls back to 34 dp
        // on tablets or the 45 dp animation width elsewhere.
        if (start && width == 0) {
            if (ContextUtils.isTablet(getContext())) {
                width = landscapeLottieWidth;
            } else {
                width = getLottieWidth();
            }
        }
        int scaledWidth = AppConfigHolder.INSTANCE.getSettings().getLayoutConfig().getDisplayConfig().scaleSize(width);
        // Layout params are touched only for a positive size that differs from the current width,
        // which avoids a relayout when the size is unchanged.
        if (scaledWidth > 0 && getWidth() != scaledWidth) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = scaledWidth;
            layoutParams.height = scaledWidth;
            ViewAttachTracker.markView(this);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Records the width of the current drawable, skipping BackgroundDrawable and non-positive
     * widths; on tablets the landscape width then overrides whatever was read.
     */
    public final void updateDrawableWidth() {
        Drawable drawable = getDrawable();
        if (drawable != null && !(drawable instanceof BackgroundDrawable) && drawable.getIntrinsicWidth() > 0) {
            this.drawableWidth = drawable.getIntrinsicWidth();
        }
        if (ContextUtils.isTablet(getContext())) {
            this.drawableWidth = getLandscapeDrawableWidth();
        }
    }

    public final void playAddAnimation() {
        // Runs before any animation is set, so the width comes from the resting icon rather than
        // the animation.
        updateDrawableWidth();
        if (FavoriteIconSetting.hasPositiveValue()) {
            // The asset is read once per process; if reading returns null, the cache stays null
            // and the next play tries again.
            if (cachedAddJson == null) {
                String json = AssetReader.readAsset(getContext(), this.addJsonPath);
                if (json != null) {
                    Pair<String, String> jsonStringNewName = getJsonStringNewName();
                    // Replaces every ic_bookmark_2.png with the active image name and every
                    // ic_bookmark_1.png with the inactive one, case-sensitively.
                    cachedAddJson = StringsKt.replace(StringsKt.replace(json, "ic_bookmark_2.png", jsonStringNewName.getFirst(), false), "ic_bookmark_1.png", jsonStringNewName.getSecond(), false);
                }
            }
            // The loaded composition goes to FavoriteCompositionListener with mode 0, and load
            // errors are silently dropped by the no-op callback.
            CompositionTask<AnimationComposition> compositionTask = CompositionLoader.loadFromJson(cachedAddJson, "favoriteAdd");
            compositionTask.addResultListener(new FavoriteCompositionListener(this, 0));
            compositionTask.addErrorListener(AddAnimationNoOpCallback.INSTANCE);
            return;
        }
        setAnimation(this.addJsonPath);
        if (this.addAnimationListener == null) {
            this.addAnimationListener = new FavoriteAnimatorListener(this);
        }
        // Removing before adding keeps exactly one registration of this listener even when plays
        // overlap or repeat.
        removeAnimatorListener(this.addAnimationListener);
        addAnimatorListener(this.addAnimationListener);
        playAnimation();
    }

    public final void playCancelAnimation() {
        updateDrawableWidth();
        if (FavoriteIconSetting.hasPositiveValue()) {
            if (cachedCancelJson == null) {
                String json = AssetReader.readAsset(getContext(), this.cancelJsonPath);
                if (json != null) {
                    Pair<String, String> jsonStringNewName = getJsonStringNewName();
                    cachedCancelJson = StringsKt.replace(StringsKt.replace(json, "ic_bookmark_2.png", jsonStringNewName.getFirst(), false), "ic_bookmark_1.png", jsonStringNewName.getSecond(), false);
                }
            }
            CompositionTask<AnimationComposition> compositionTask = CompositionLoader.loadFromJson(cachedCancelJson, "favoriteCancel");
            // Mode 1 marks the cancel composition; load errors are ignored in the same way as for
            // the add path.
            compositionTask.addResultListener(new FavoriteCompositionListener(this, 1));
            compositionTask.addErrorListener(CancelAnimationNoOpCallback.INSTANCE);
            return;
        }
        setAnimation(this.cancelJsonPath);
        if (this.cancelAnimationListener == null) {
            this.cancelAnimationListener = new FavoriteAnimatorListener(this);
        }
        removeAnimatorListener(this.cancelAnimationListener);
        addAnimatorListener(this.cancelAnimationListener);
        playAnimation();
    }

    /**
     * Creates the helper on first call and returns that same instance afterwards.
     */
    public FavoriteScaleHelper getFavoriteViewScaleHelper() {
        if (this.scaleHelper == null) {
            this.scaleHelper = new FavoriteScaleHelper();
        }
        return this.scaleHelper;
    }

    /**
     * Returns 24 dp when the config reports landscape and 32 dp otherwise.
     */
    public int getLandscapeDrawableWidth() {
        AwemeCheckHelper.INSTANCE.getClass();
        if (AwemeCheckHelper.getConfig(null).isLandscape()) {
            return landscapeWidthSmall;
        }
        return landscapeWidthLarge;
    }

    /**
     * Unlike getFavoriteViewScaleHelper, this can return null.
     */
    public final FavoriteScaleHelper getScaleHelper() {
        return this.scaleHelper;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setScaleHelper(FavoriteScaleHelper helper) {
        this.scaleHelper = helper;
    }

    static {
        DimensionUtils.getPx(DpConverter.getDp(50));
        landscapeWidthSmall = DimensionUtils.getPx(DpConverter.getDp(24));
        landscapeWidthLarge = DimensionUtils.getPx(DpConverter.getDp(32));
        DimensionUtils.getPx(DpConverter.getDp(40));
        DimensionUtils.getPx(DpConverter.getDp(3));
        landscapeLottieWidth = DimensionUtils.getPx(DpConverter.getDp(34));
        DimensionUtils.getPx(DpConverter.getDp(56));
        DimensionUtils.getPx(DpConverter.getDp(50));
    }
}
