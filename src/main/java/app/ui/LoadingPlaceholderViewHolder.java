/*
 * Shows a loading card in a RecyclerView: a title, a looping dots animation and five skeleton
 * rows, each wrapping a text view. The constructor builds the rows and records them in textViews
 * and placeholders at matching indices. setLoading then switches every skeleton, the title and the
 * animation together.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class LoadingPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final LinearLayout container;
    public final Context context;
    public final AnimatedLoadingView lottieView;
    public final List<SkeletonLayout> placeholders;
    public final TuxTextView titleView;
    public final List<TextView> textViews;

    public LoadingPlaceholderViewHolder(View view) {
        super(view);
        this.view = view;
        this.context = this.itemView.getContext();
        this.container = (LinearLayout) this.itemView.findViewById(R.id.lop);
        this.titleView = (TuxTextView) this.itemView.findViewById(R.id.wty);
        this.textViews = new ArrayList<>();
        this.placeholders = new ArrayList<>();
        this.lottieView = (AnimatedLoadingView) this.itemView.findViewById(R.id.wsv);
        View view2 = this.itemView;
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        // The background has rounded 10 dp corners and a fill colour taken from a theme attribute.
        backgroundBuilder.cornerRadius = DpConverter.toDp(10);
        backgroundBuilder.bgColorAttr = R.attr.bw;
        view2.setBackground(backgroundBuilder.build(this.context));
        for (int i = 0; i < 5; i++) {
            TuxTextView tuxTextView = new TuxTextView(this.context, null, 6, 0);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row takes the full width and its
            // height follows the text.
            ViewUtils.setLayoutParams(tuxTextView, new LinearLayout.LayoutParams(-1, -2));
            tuxTextView.setTuxFont(41);
            tuxTextView.setTextColorRes(R.attr.a0r);
            SkeletonLayout skeletonLayout = new SkeletonLayout(this.context, null, 6);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // 16 is Gravity.CENTER_VERTICAL.
            layoutParams.gravity = 16;
            ViewInjector.injectContext(skeletonLayout);
            skeletonLayout.setLayoutParams(layoutParams);
            // The first three padding values are 12 dp and the fourth is 0.
            ViewPaddingUtils.updatePadding(skeletonLayout, DimenUtils.toPixels(DpConverter.toDp(12)), DimenUtils.toPixels(DpConverter.toDp(12)),
                    DimenUtils.toPixels(DpConverter.toDp(12)), 0, false, 16);
            // Even rows (0, 2, 4) get a 50% placeholder, and odd rows (1, 3) get a 100% one.
            skeletonLayout.setPlaceholderConfig(new SkeletonPlaceholderBuilder(i % 2 == 0 ? "50%" : "100%").build());
            skeletonLayout.setRadius(DpConverter.toDp(4));
            skeletonLayout.setLoading(true);
            skeletonLayout.addView(tuxTextView);
            // Appending to both lists in the same step keeps index i of textViews and placeholders
            // on the same row.
            this.container.addView(skeletonLayout);
            this.textViews.add(tuxTextView);
            this.placeholders.add(skeletonLayout);
        }
        AnimatedLoadingView animatedLoadingView = this.lottieView;
        // The dark or light animation file is chosen once, at construction, from the theme of the
        // view's context.
        if (ThemeUtils.isDarkMode(animatedLoadingView.getContext())) {
            animatedLoadingView.setAnimation("search_tako_dots_loading_darkmode_tux_lottie.json");
        } else {
            animatedLoadingView.setAnimation("search_tako_dots_loading_lightmode_tux_lottie.json");
        }
        animatedLoadingView.setRepeatCount(-1);
        animatedLoadingView.setRepeatMode(1);
    }

    public final void setLoading(boolean z) {
        for (LoadingView placeholder : this.placeholders) {
            placeholder.setLoading(z);
        }
        // Drops text views that no longer have a placeholder.
        for (int iSize = this.textViews.size() - 1; iSize >= this.placeholders.size(); iSize--) {
            ViewUtils.removeView(ListProtector.get(this.textViews, iSize), this.container);
            ListProtector.remove(this.textViews, iSize);
        }
        if (z) {
            this.titleView.setText(ResourceUtils.getString(R.string.g7k));
            this.titleView.setTextColorRes(R.attr.a0u);
            // The animation restarts only when it is not already playing, so repeated calls with
            // true do not jump it back to the start. A visibility of 0 is View.VISIBLE.
            if (!this.lottieView.isAnimating()) {
                this.lottieView.cancelAnimation();
                ViewUtils.setVisibility(0, this.lottieView);
                this.lottieView.setProgress(0.0f);
                this.lottieView.playAnimation();
                return;
            }
            return;
        }
        // Leaving the loading state stops the animation and hides it with a visibility of 8,
        // View.GONE.
        this.lottieView.cancelAnimation();
        ViewUtils.setVisibility(8, this.lottieView);
    }
}
