/*
 * Binds a TextLayoutOptions entry to a cell that shows a tinted TuxIconView or, for index 6, an
 * animation view in its place. bind sizes the cell for compact holders and small screens, builds
 * the icon drawable from the options, and attaches touch and click listeners. For index 6 with a
 * nonzero offset and a visible entry it swaps the icon for the animation. getState returns the
 * last bound options rather than the base class state.
 */
package app.ui;

import Y.AnimatorAdapter;
import Y.ClickListener;
import Y.TouchListener;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.keva.Keva;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.SafeHandler;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimatedIconViewHolder extends BaseStickerViewHolder2 {
    
    public final TuxIconView icon;
    
    public final _154m animationView;
    
    public final boolean isCompact;
    
    public final LifecycleOwner lifecycleOwner;
    
    /**
     * Latest options passed to bind; it starts as a placeholder so getState has a value before the
     * first bind.
     */
    public TextLayoutOptions boundState;
    
    @Override
    public final TextLayoutOptions getState() {
        return boundState;
    }
    
    @Override
    public final void bind(TextLayoutOptions options) {
        boundState = options;
        if (isCompact) {
            // Compact cells are 54dp high on small screens and 72dp otherwise.
            itemView.getLayoutParams().height = ScreenWidthHelper.isSmallScreen(itemView.getContext()) ? SMALL_HEIGHT : LARGE_HEIGHT;
        }
        if (ScreenWidthHelper.isSmallScreen(itemView.getContext())) {
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            layoutParams.height = ICON_SIZE;
            icon.getLayoutParams().width = ICON_SIZE;
            // For index 6 the animation takes its size from the options, endMargin as height and
            // startMargin as width, the same fields used for the icon drawable's height and width
            // below.
            animationView.getLayoutParams().height = options.getIndex() == 6 ? options.endMargin : ICON_SIZE;
            animationView.getLayoutParams().width = options.getIndex() == 6 ? options.startMargin : ICON_SIZE;
            if (options.getIndex() == 6) {
                ViewGroup.LayoutParams layoutParams2 = animationView.getLayoutParams();
                int topMargin;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    topMargin = ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin;
                } else {
                    topMargin = 0;
                }
                // Offsets animationView by its top margin less 2dp through ViewPaddingUtils; a
                // layout without margins counts as margin 0, giving -2dp.
                ViewPaddingUtils.setPadding(animationView, null, topMargin - DimensionUtils2.toPx(DpConverter2.dp(2)), null, null, false, 29);
            }
        }
        // Every bind resets to the static icon first, so a recycled holder that showed the
        // animation does not keep it.
        ViewVisibility.hide(animationView);
        ViewVisibility.show(icon);
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.tintColor = boundState.iconColor;
        builder.iconRes = boundState.selected ? boundState.selectedIconRes : boundState.iconRes;
        builder.width = boundState.startMargin;
        builder.height = boundState.endMargin;
        // The transparent text-colour icon is drawn untinted, and entries whose visible flag is
        // false are dimmed to 40% opacity.
        if (boundState.iconRes == R.raw.icon_color_text_transparent) {
            builder.tintColor = null;
        }
        if (!boundState.visible) {
            ViewUtils5.setAlphaValue(icon, 0.4f);
        } else {
            ViewUtils5.setAlphaValue(icon, 1.0f);
        }
        icon.setTuxIcon(builder);
        itemView.setOnTouchListener(new TouchListener(this, 17));
        ViewUtils5.setClickListener(new ClickListener(this, 159), itemView);
        // The layout listener is added only for index 5 in pressed state while the offline popup
        // check is off.
        if (!OfflineUselessPopupChecker.isOfflineUselessPopupEnabled() && ((TextLayoutOptions) options).getIndex() == 5 && ((TextLayoutOptions) options).pressed) {
            ViewUtils5.addGlobalLayoutListener(icon.getViewTreeObserver(), new GlobalLayoutListener3(this, 3));
        }
        if (options.getIndex() == 6) {
            if (options.offset != 0) {
                if (options.visible) {
                    ViewVisibility.hide(icon);
                    ViewVisibility.show(animationView);
                    animationView.setAnimation(options.offset);
                    animationView.setRepeatCount(1);
                    animationView.setRepeatMode(1);
                    // Clearing the listeners first keeps repeated binds from stacking several
                    // adapters on the same animation view.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new AnimatorAdapter(this, 22));
                    // The gradient animation is played only once per install.
                    if (!((Keva) StickerNoticeDefaults.lazyBundle.getValue()).getBoolean("text_template_keva_v8_icon_gradient", false)) {
                        // The flag is stored only after playback starts; once it is set, later
                        // binds still show the animation view but leave it unplayed.
                        animationView.playAnimation();
                        ((Keva) StickerNoticeDefaults.lazyBundle.getValue()).storeBoolean("text_template_keva_v8_icon_gradient", true);
                    }
                }
            }
        }
    }
    
    public AnimatedIconViewHolder(FrameLayout frameLayout, boolean z, OnIndexSelectedListener onIndexSelectedListener, LifecycleOwner lifecycleOwner) {
        super(frameLayout, onIndexSelectedListener);
        isCompact = z;
        this.lifecycleOwner = lifecycleOwner;
        icon = (TuxIconView) frameLayout.findViewById(R.id.i_z);
        animationView = (_154m) frameLayout.findViewById(R.id.o1j);
        boundState = new TextLayoutOptions(0, 0, 0, false, 0, 0, 0, 2047);
        new SafeHandler(lifecycleOwner);
    }
}
