/*
 * Reacts to the outcome of an asynchronous bitmap load by updating the view held in target. The
 * kind passed to the constructor fixes both which success handler onBitmapLoaded calls and which
 * failure handler onFailed calls, so each kind pairs one target type across both paths. Each
 * handler casts target to the type it expects, so the caller must match kind with a suitable
 * object or the cast throws ClassCastException. Kinds above 4 defer to the base callback on both
 * paths.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.poi.detail.guides.PoiDetailGuidesCell;
import com.ss.android.ugc.tiktok.lite.R;

// One bitmap-load callback class shared by several targets; kind selects the behaviour.
public class ImageTargetCallback extends BitmapLoadCallback {
    /**
     * This must agree with target's runtime type: 0 expects CoinFloatingView, 1 and 3 TuxIconView,
     * 2 any View, and 4 PoiDetailGuidesCell.
     */
    public final int kind;
    /**
     * Held as Object and not final, so the cast inside each handler is the only type check.
     */
    public Object target;

    public ImageTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case 0: applyCoinDrawable(this, bitmap); return;
            case 1: applyBackgroundWithConstraints(this, bitmap); return;
            case 2: applyBackgroundWithMargin(this, bitmap); return;
            case 3: applyBackgroundDrawable(this, bitmap); return;
            case 4: loadBitmapOrResetLoading(this, bitmap); return;
            default: super.onBitmapLoaded(bitmap); return;
        }
    }

    @Override
    public final void onFailed(java.lang.Throwable exception) {
        switch (kind) {
            case 0: onFailedCoinDrawable(this, exception); return;
            case 1: onFailedNoOp1(this, exception); return;
            case 2: onFailedNoOp2(this, exception); return;
            case 3: onFailedTuxIcon(this, exception); return;
            case 4: onFailedLogAndReset(this, exception); return;
            default: super.onFailed(exception); return;
        }
    }

    /**
     * A null bitmap is handled like a failure and uses the coin resource instead, so
     * smallCoinDrawable is set on both branches. Width and height both come from 32 passed through
     * DpConverter2 and then DimenUtils3.
     */
    public static final void applyCoinDrawable(ImageTargetCallback self, Bitmap bitmap) {
        CoinFloatingView coinView = (CoinFloatingView) self.target;
        final int coinSize = DimenUtils3.toPx(DpConverter2.toDp(32));
        Drawable drawable;
        if (bitmap != null) {
            drawable = new BitmapDrawable(bitmap);
            // A new BitmapDrawable has empty bounds until they are set; fixing them to the coin
            // size squares the image whatever the bitmap's own size.
            drawable.setBounds(0, 0, coinSize, coinSize);
        } else {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.resId = R.raw.icon_color_coin_small;
            builder.width = coinSize;
            builder.height = coinSize;
            drawable = builder.build(((CoinFloatingView) self.target).getContext());
        }
        coinView.smallCoinDrawable = drawable;
    }

    /**
     * Clears the old background before installing the bitmap. It then sizes the icon to a 10 dp
     * square pinned to the top, bottom and end of R.id.evf, with a 10 dp end margin.
     */
    public static final void applyBackgroundWithConstraints(ImageTargetCallback self, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        ((TuxIconView) self.target).setBackground(null);
        ((TuxIconView) self.target).setBackgroundDrawable(drawable);
        int dp10 = DimenUtils3.toPx(DpConverter2.toDp(10));
        ConstraintLayoutParams params = new ConstraintLayoutParams(dp10, dp10);
        params.bottomToBottom = R.id.evf;
        params.endToEnd = R.id.evf;
        params.topToTop = R.id.evf;
        params.setMarginEnd(dp10);
        ViewUtils5.applyLayoutParams((TuxIconView) self.target, params);
    }

    public static final void applyBackgroundWithMargin(ImageTargetCallback self, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        ((View) self.target).setBackground(drawable);
        // The new params reuse the view's current width and height, so a view that has not been
        // laid out yet gets 0 by 0.
        ViewGroup.MarginLayoutParams params = new ConstraintLayoutParams(((View) self.target).getWidth(), ((View) self.target).getHeight());
        params.setMarginStart(DimenUtils3.toPx(DpConverter2.toDp(10)));
        ViewUtils5.applyMarginLayout((View) self.target, params);
    }

    public static final void applyBackgroundDrawable(ImageTargetCallback self, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        ((TuxIconView) self.target).setBackground(null);
        ((TuxIconView) self.target).setBackgroundDrawable(drawable);
    }

    /**
     * A null bitmap ends loading and sets the dark layers directly. A real bitmap is passed to a
     * coroutine on the IO dispatcher in the cell's lifecycle scope, so that work is cancelled when
     * the lifecycle is destroyed.
     */
    public static final void loadBitmapOrResetLoading(ImageTargetCallback self, Bitmap bitmap) {
        if (bitmap == null) {
            PoiDetailGuidesCell cell = (PoiDetailGuidesCell) self.target;
            // The loading view can be null, so it is checked before being told loading has
            // finished.
            if (cell.loadingView != null) cell.loadingView.setLoading(false);
            cell.setHighlightDarkLayer(-16777216);
            cell.setDefaultDarkLayer();
        } else {
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope((PoiDetailGuidesCell) self.target), CoroutineDispatchers.ioDispatcher, null, new PoiGuideBitmapColorCoroutine(bitmap, (PoiDetailGuidesCell) self.target, null), 2);
        }
    }

    /**
     * Uses the same 32 dp coin fallback as the null-bitmap branch of applyCoinDrawable, so the
     * view gets a coin drawable whether the load succeeds or fails.
     */
    public static final void onFailedCoinDrawable(ImageTargetCallback self, Throwable exception) {
        CoinFloatingView coinView = (CoinFloatingView) self.target;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.resId = R.raw.icon_color_coin_small;
        final int coinSize = DimenUtils3.toPx(DpConverter2.toDp(32));
        builder.width = coinSize;
        builder.height = coinSize;
        coinView.smallCoinDrawable = builder.build(((CoinFloatingView) self.target).getContext());
    }

    /**
     * Kinds 1 and 2 leave the view unchanged on failure, so it keeps whatever background it
     * already had.
     */
    public static final void onFailedNoOp1(ImageTargetCallback self, Throwable exception) {
    }

    public static final void onFailedNoOp2(ImageTargetCallback self, Throwable exception) {
    }

    /**
     * Replaces the background with a drawable resource and shows a 14 dp tinted icon in place of
     * the bitmap that did not load.
     */
    public static final void onFailedTuxIcon(ImageTargetCallback self, Throwable exception) {
        ((TuxIconView) self.target).setBackgroundResource(R.drawable.diw);
        TuxIconView iconView = (TuxIconView) self.target;
        IconDrawableBuilder builder = new IconDrawableBuilder();
        final int iconSize = DimenUtils3.toPx(DpConverter2.toDp(14));
        builder.height = iconSize;
        builder.width = iconSize;
        builder.resId = R.raw.icon_effect_house;
        builder.tintAttr = R.attr.e5;
        iconView.setTuxIcon(builder);
    }

    public static final void onFailedLogAndReset(ImageTargetCallback self, Throwable exception) {
        // Safe with a null exception or a null message: StringBuilder appends the text null after
        // the prefix instead of throwing.
        StringBuilderUtils.logError(StringBuilderUtils.newStringBuilder().append("load image fail, error msg=").append(exception != null ? exception.getMessage() : null));
        // After logging, the cell goes through the same reset as the null-bitmap branch of
        // loadBitmapOrResetLoading.
        LoadingView8 loadingView = ((PoiDetailGuidesCell) self.target).loadingView;
        if (loadingView != null) loadingView.setLoading(false);
        ((PoiDetailGuidesCell) self.target).setHighlightDarkLayer(-16777216);
        ((PoiDetailGuidesCell) self.target).setDefaultDarkLayer();
    }
}
