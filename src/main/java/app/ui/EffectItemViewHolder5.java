/*
 * Binds one EffectItemState2 to an effect tile. bind first sets the tile's alpha from the busy and
 * pending states, then fills the name and cover with either a placeholder or the effect. After
 * that it applies selection, badge, progress and divider in that order. The cover is loaded either
 * from a resource id parsed out of the first icon URL or from that URL itself, with the same
 * corner radius for the image and its placeholder, after which the download state is set. Badge
 * and divider views are looked up by id on every call rather than held in fields.
 */
package app.ui;

import Y.ALAdapterS26S0100000_32;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import unnamed.CurveFeatureFlags;

public final class EffectItemViewHolder5
    extends BaseEffectViewHolder3 {
    public final FrameLayout rootLayout;
    /**
     * Always null from the constructor, so showPlaceholder never hides it; setBadge finds its own
     * icon view by id instead.
     */
    public final TuxIconView badgeIcon;
    public final SmartImageView coverImage;
    public final TuxTextView nameText;
    public final View selectionBackground;
    public final CircleProgressView4 progressRing;
    /**
     * Built over the selection background; reset on each bindEffect and given every selection
     * change by setSelectedState.
     */
    public EffectTextStyleBinder styleBinder;

    public EffectItemViewHolder5(final FrameLayout rootLayout, final SmartImageView coverImage, final TuxTextView nameText, final View selectionBackground, final EffectItemSelectionListener listener, final CircleProgressView4 progressRing) {
        super(rootLayout, selectionBackground, listener, progressRing);
        this.rootLayout = rootLayout;
        this.badgeIcon = null;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.selectionBackground = selectionBackground;
        this.progressRing = progressRing;
        this.styleBinder = new EffectTextStyleBinderDefault(selectionBackground);
    }

    @Override
    public final EffectTextStyleBinder getStyleBinder() {
        return this.styleBinder;
    }

    @Override
    public final void setSelectedState(final boolean selected) {
        // When selected, a drawable picked by CurveFeatureFlags.isProEnabled() gets a 2dp stroke
        // in the color of theme attribute e5; when unselected the background is removed entirely.
        if (selected) {
            final int themeColor = CustomThemeUtils.getThemeColor(R.attr.e5, this.itemView.getContext());

            final Drawable selectedDrawable = this.selectionBackground.getContext().getDrawable(CurveFeatureFlags.isProEnabled() ? R.drawable.a8o : R.drawable.a8n);
            ((GradientDrawable)selectedDrawable).setStroke((int) ScreenUtils10.dipToPx(2.0F, this.selectionBackground.getContext()), themeColor);
            this.selectionBackground.setBackground(selectedDrawable);
        }
        else {
            this.selectionBackground.setBackground(null);
        }
        if (this.nameText != null) {
            this.nameText.setSelected(selected);
        }
        // Runs for both states so the text style binder always matches the current selection.
        this.styleBinder.setSelected(selected);
    }

    @Override
    public final void showPlaceholder() {
        if (this.nameText != null) {
            final Context context = this.nameText.getContext();
            // A null context passes null text, which leaves the label empty.
            this.nameText.setText((context != null) ? context.getString(R.string.lmg) : null);
        }
        if (this.coverImage != null) {
            final ImageRequest5 fromResource = ImageRequestFactory4.fromResource(R.drawable.c6d);
            fromResource.retryCount = 0;
            fromResource.target = this.coverImage;
            ViewUtils5.loadImage(fromResource);
        }
        if (this.badgeIcon != null) {
            ViewUtils5.setVisibility(this.badgeIcon, 8);
        }
        this.setSelectedState(false);
    }

    @Override
    public final void bind(final EffectItemState2 effectItemState2) {
        // busyState 1 or pendingState 1 dims the tile to 0.34 alpha, and any other value restores
        // 1.0, so a reused holder never keeps an earlier item's dimming.
        if (1 == effectItemState2.busyState) {
            ViewUtils5.setAlpha(this.itemView, 0.34f);
        }
        else if (1 == effectItemState2.pendingState) {
            ViewUtils5.setAlpha(this.itemView, 0.34f);
        }
        else {
            ViewUtils5.setAlpha(this.itemView, 1.0f);
        }
        // Placeholder items skip bindEffect, so their download state is not updated here.
        if (effectItemState2.isPlaceholder) {
            this.showPlaceholder();
        }
        else {
            this.bindEffect(effectItemState2.effect);
        }
        // These steps run for every item, placeholder or not, so selection, badge, progress and
        // divider always reflect the current state even on a reused holder.
        this.setSelectedState(effectItemState2.isSelected);
        this.setBadge(effectItemState2.badgeType);
        this.updateProgress(effectItemState2.progress);
        this.setDividerVisible(effectItemState2.isDividerVisible);
    }

    // Badge type 1 shows the soundwave icon, 2 shows the placeholder view, anything else hides both.
    @Override
    public final void setBadge(final int badgeType) {
        // If either view is missing by id the method returns with nothing changed, so both must
        // exist in the layout for the badge to update.
        final TuxIconView badgeIcon = this.itemView.findViewById(R.id.xe7);
        if (badgeIcon == null) {
            return;
        }
        final View badgePlaceholder = this.itemView.findViewById(R.id.xdz);
        if (badgePlaceholder == null) {
            return;
        }
        if (badgeType == 1) {
            // The icon is tinted with theme attribute e5, the same one used for the selection
            // stroke. A badgeType of -1, from EffectItemState2 flag 256, falls to the last branch
            // and hides both views.
            final IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_human_soundwave_fill;
            iconDrawableBuilder.tintAttr = R.attr.e5;
            badgeIcon.setTuxIcon(iconDrawableBuilder);
            ViewVisibilityUtils2.setVisible(badgeIcon, true);
            ViewVisibilityUtils2.setVisible(badgePlaceholder, false);
        }
        else if (badgeType == 2) {
            ViewVisibilityUtils2.setVisible(badgeIcon, false);
            ViewVisibilityUtils2.setVisible(badgePlaceholder, true);
        }
        else {
            ViewVisibilityUtils2.setVisible(badgeIcon, false);
            ViewVisibilityUtils2.setVisible(badgePlaceholder, false);
        }
    }

    @Override
    public final void bindEffect(final Effect effect) {
        // A null effect returns at once, leaving the previous name, cover and download state on
        // the tile.
        if (effect == null) {
            return;
        }
        if (this.nameText != null) {
            this.nameText.setText(effect.getName());
        }

        this.styleBinder.reset();
        // getIconUrl() and its URL list must be non-null. An empty list skips the cover load and
        // keeps whatever image the view last showed, but the download state is still updated.
        final List<String> urlList = effect.getIconUrl().getUrlList();
        if (!urlList.isEmpty()) {
            final boolean resourceIcon = EffectTagUtils.isResourceIcon(effect);
            // The radius source is 14 when CurveFeatureFlags.isProEnabled() is true and 8
            // otherwise. It is passed through DpConverter2.toDp and DimensionUtils2.toPx, then
            // used for all four corners and the placeholder radius.
            final float px = DimensionUtils2.toPx(DpConverter2.toDp(CurveFeatureFlags.isProEnabled() ? 14 : 8));
            if (resourceIcon) {
                // For resource icons the first URL is parsed as an integer resource id; text that
                // is not a number falls back to id 0.
                final Integer intOrNull = NumberParsingJvm.parseIntOrNull(ListProtector.get(urlList, 0));
                int intValue = 0;
                if (intOrNull != null) {
                    intValue = intOrNull;
                }
                if (this.coverImage != null) {
                    final ImageRequest5 fromResource = ImageRequestFactory4.fromResource(intValue);
                    final ImageRequestBuilder3 sizeSpec = new ImageRequestBuilder3();
                    sizeSpec.sizeSpec = new CornerRadii3(px, px, px, px);
                    fromResource.processor = new CircleOptions2(sizeSpec);
                    final GradientDrawableBuilder placeholderBuilder = new GradientDrawableBuilder();
                    placeholderBuilder.defaultColorRes = R.attr.dz;
                    placeholderBuilder.cornerRadius = px;
                    fromResource.placeholderDrawable = placeholderBuilder.build(this.itemView.getContext());
                    fromResource.target = this.coverImage;
                    ViewUtils5.loadImage(fromResource);
                }
            }
            else if (this.coverImage != null) {
                final ImageRequest5 fromUrl = ImageRequestFactory4.fromUrl(ListProtector.get(urlList, 0));
                final ImageRequestBuilder3 sizeSpec2 = new ImageRequestBuilder3();
                sizeSpec2.sizeSpec = new CornerRadii3(px, px, px, px);
                fromUrl.processor = new CircleOptions2(sizeSpec2);
                final GradientDrawableBuilder placeholderBuilder2 = new GradientDrawableBuilder();
                placeholderBuilder2.defaultColorRes = R.attr.dz;
                placeholderBuilder2.cornerRadius = px;
                fromUrl.placeholderDrawable = placeholderBuilder2.build(this.itemView.getContext());
                fromUrl.target = this.coverImage;
                ViewUtils5.loadImage(fromUrl);
            }
        }
        // The state is 1 when the manager reports the effect ready or it is cached, and 0 only
        // when neither holds.
        int downloadState = 1;
        if (!AudioEffectManager.isReady(effect) && !EffectHelper.isCached(effect)) {
            downloadState = 0;
        }
        this.setDownloadState(downloadState);
    }

    @Override
    public final void setDividerVisible(final boolean visible) {
        // A missing divider view by id makes this call do nothing.
        final View viewById = this.itemView.findViewById(R.id.fqy);
        if (viewById == null) {
            return;
        }
        ViewVisibilityUtils2.setVisible(viewById, visible);
    }

    @Override
    public final void updateProgress(final int progress) {
        // Only 0 to 100 is shown. Anything outside that range, such as the -1 set by flag 512,
        // hides the ring and stops.
        if (progress < 0 || progress > 100) {
            if (this.progressRing != null) {
                ViewVisibilityUtils2.setVisible(this.progressRing, false);
            }
            return;
        }
        // At 100, when DeviceUtils5.isEnabled() is true, the ring is set full and scaled to 1.5
        // over 200 ms with a listener built from this holder; otherwise the ring is simply hidden.
        if (progress == 100) {
            if (DeviceUtils5.isEnabled()) {
                if (this.progressRing != null) {
                    this.progressRing.setProgress(100);
                }
                final CircleProgressView4 progressRing = this.progressRing;
                if (progressRing != null) {
                    final ViewPropertyAnimator animate = progressRing.animate();
                    if (animate != null) {
                        animate.scaleX(1.5f);
                        animate.scaleY(1.5f);
                        animate.setInterpolator(Interpolators.getEaseInterpolator());
                        animate.setDuration(200L);
                        animate.setListener(new ALAdapterS26S0100000_32(this, 27));
                        animate.start();
                    }
                }
            }
            else {
                if (this.progressRing != null) {
                    ViewVisibilityUtils2.setVisible(this.progressRing, false);
                }
            }
            return;
        }
        // Values 0 to 99 make the ring visible and pass the value straight to setProgress, for
        // example 40.
        if (this.progressRing != null) {
            ViewVisibilityUtils2.setVisible(this.progressRing, true);
        }
        if (this.progressRing != null) {
            this.progressRing.setProgress(progress);
        }
    }

}
