/*
 * View holder for one lyric card. The constructor builds an outlined idle background and a filled
 * selected background from theme attributes. It also styles the rounded card image with a third
 * fill drawable. Child views are looked up lazily and cached on first access. A generation
 * counter, bumped by resetTitle and updateTextAsync, tags each title update handed to
 * MarqueeRunnable, so any value captured earlier differs from the current one.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView4 cardView;
    public View contentView;
    public final Drawable idleBackground;
    public TuxIconView iconView;
    /**
     * Incremented by resetTitle and updateTextAsync; the incremented value is what updateTextAsync
     * passes to MarqueeRunnable.
     */
    public long lyricCardGeneration;
    public String lyricText;
    public ProgressCircleWithBorderView progressView;
    public final View root;
    public final Drawable selectedBackground;
    public View selectView;
    public GroupState status;
    public TuxTextView titleView;

    public LyricViewHolder(View view) {
        super(view);
        this.root = view;
        // Themed wrapper used to resolve the attribute colors of the idle and selected
        // backgrounds.
        ThemedContext create = ThemeContextFactory.create(view.getContext(), true);
        // Idle outline: an 82dp square with a 3dp stroke in a theme-attribute color and 14dp
        // corners, built against the themed context.
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        ScreenUtils9 screenUtils9 = ScreenUtils9.INSTANCE;
        Integer valueOf = Integer.valueOf(82);
        screenUtils9.getClass();
        gradientDrawableBuilder.width = DimensionUtils2.resolve(ScreenUtils9.dpToPx(valueOf));
        gradientDrawableBuilder.height = DimensionUtils2.resolve(ScreenUtils9.dpToPx(valueOf));
        gradientDrawableBuilder.strokeWidth = DimensionUtils2.resolve(ScreenUtils9.dpToPx(3));
        gradientDrawableBuilder.strokeColorRes = R.attr.a0r;
        Integer valueOf2 = Integer.valueOf(14);
        gradientDrawableBuilder.cornerRadius = ScreenUtils9.dpToPx(valueOf2);
        this.idleBackground = gradientDrawableBuilder.build(create);
        // Selected background: no size or stroke, just a fill from a theme attribute and the same
        // 14dp corners.
        GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
        gradientDrawableBuilder2.defaultColorRes = R.attr.yj;
        gradientDrawableBuilder2.cornerRadius = ScreenUtils9.dpToPx(valueOf2);
        this.selectedBackground = gradientDrawableBuilder2.build(create);
        GradientDrawableBuilder gradientDrawableBuilder3 = new GradientDrawableBuilder();
        // The color is resolved up front from a fresh themed context, while the drawable itself is
        // built against the plain view context.
        gradientDrawableBuilder3.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.yy, ThemeContextFactory.create(view.getContext(), true));
        gradientDrawableBuilder3.cornerRadius = ScreenUtils9.dpToPx(valueOf2);
        final Drawable build = gradientDrawableBuilder3.build(view.getContext());
        this.status = GroupState.IDEL;
        // The field is still null at construction, so this always performs the lookup and caches
        // the result.
        View cardView2 = this.cardView;
        if (cardView2 == null) {
            cardView2 = view.findViewById(R.id.kps);
            this.cardView = (RoundedImageView4) cardView2;
        }
        final RoundedImageView4 roundedImageView4 = (RoundedImageView4) cardView2;
        // Styling is skipped if the layout has no view with that id.
        if (roundedImageView4 != null) {
            roundedImageView4.mClipEnabled = true;
            roundedImageView4.setRectFRadius(ScreenUtils9.dpToPx(valueOf2));
            int clipStyle = RoundedImageView4.CLIP_STYLE;
            roundedImageView4.setClipStyle(1);
            roundedImageView4.setEnableAnimation(true);
            roundedImageView4.setBackground(build);
        }
    }

    public final ProgressCircleWithBorderView getProgressView() {
        // Lazy lookup: a missing view returns null without being cached, so later calls search
        // again; the other getters follow the same pattern.
        ProgressCircleWithBorderView progressCircleWithBorderView = this.progressView;
        if (progressCircleWithBorderView == null) {
            progressCircleWithBorderView = (ProgressCircleWithBorderView) this.root.findViewById(R.id.rjd);
            this.progressView = progressCircleWithBorderView;
        }
        return progressCircleWithBorderView;
    }

    public final TuxIconView getIconView() {
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) this.root.findViewById(R.id.sq6);
            this.iconView = tuxIconView;
        }
        return tuxIconView;
    }

    public final View getContentView() {
        View view = this.contentView;
        if (view == null) {
            View findViewById = this.root.findViewById(R.id.n36);
            this.contentView = findViewById;
            return findViewById;
        }
        return view;
    }

    public final View getSelectView() {
        View view = this.selectView;
        if (view == null) {
            View findViewById = this.root.findViewById(R.id.v_select);
            this.selectView = findViewById;
            return findViewById;
        }
        return view;
    }

    public final TuxTextView getTitleView() {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) this.root.findViewById(R.id.znl);
            this.titleView = tuxTextView;
        }
        return tuxTextView;
    }

    public final void resetTitle() {
        // Bumping the counter makes any generation captured by an earlier updateTextAsync differ
        // from the current value.
        this.lyricCardGeneration++;
        TuxTextView titleView = getTitleView();
        if (titleView != null) {
            titleView.scrollTo(0, 0);
            // 17 is Gravity.CENTER. With END ellipsizing and scrolling, selection and focus all
            // off, the title becomes a static, centered, truncated line.
            titleView.setGravity(17);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setSelected(false);
            titleView.setFocusable(false);
            titleView.setFocusableInTouchMode(false);
            titleView.setHorizontallyScrolling(false);
            titleView.setMarqueeRepeatLimit(0);
        }
    }

    public final void updateTextAsync(String str) {
        // Null or empty text returns early without touching the counter or the view.
        if (str == null || str.length() == 0) {
            return;
        }
        TuxTextView titleView = getTitleView();
        if (titleView == null) {
            return;
        }
        // The counter is bumped before the runnable is handed over, so two quick calls give
        // MarqueeRunnable generations n+1 and n+2.
        long generation = this.lyricCardGeneration + 1;
        this.lyricCardGeneration = generation;
        HandlerHook.viewPost(titleView, new MarqueeRunnable(generation, this, titleView, str));
    }
}
