/*
 * RecyclerView holder for one media slot in the cut-same template list. The constructor inflates
 * the slot layout, finds its views, styles them from a themed context, and wires the item click
 * and the delete icon to their listeners. getExtraDuration reads the adapter's items safely by
 * index. updateOverlayVisibility fades the selection overlay in or out, comparing the position
 * with the template view's selectedPosition.
 */
package app.ui;

import Y.ARunnableS92S0100000_7;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MvViewHolder extends RecyclerView.ViewHolder {
    public String label;
    public String mediaPath;
    public final TuxIconView iconView;
    public final DraweeImageView coverView;
    public final CutSameMediaAdapter adapter;
    public final View gradientView;
    public final View backgroundView;
    public final TuxTextView durationText;
    public final View overlayView;
    public final View borderView;
    public final ContextThemeWrapper themedContext;
    public final View shadowView;
    public boolean selectable = true;
    public boolean pressed = false;

    /**
     * Returns the extraDuration of adapter.items at i, or 0 when the list is empty, i is out of
     * range or the entry is null; i = 5 with three items gives 0.
     */
    public final long getExtraDuration(int i) {
        ContrastItem mediaItem = ListUtils.isListEmpty(this.adapter.items) ? null : (i < 0 || i >= adapter.items.size()) ? null : (ContrastItem) ListProtector.get(this.adapter.items, i);
        if (mediaItem != null) {
            return mediaItem.extraDuration;
        }
        return 0L;
    }

    public final void updateOverlayVisibility(int i) {
        // Only the template view's selectedPosition shows the overlay; every other position hides
        // it.
        if (i == this.adapter.templateView.selectedPosition) {
            // 0 is View.VISIBLE: a hidden overlay is set to alpha 0, made visible and faded in
            // over 150 ms, while an already visible one is left alone.
            if (this.overlayView.getVisibility() != 0) {
                ViewExt.setAlpha(this.overlayView, 0.0f);
                ViewExt.setVisibility(0, this.overlayView);
                this.overlayView.animate().alpha(1.0f).setDuration(150L).start();
                return;
            }
            return;
        }
        if (this.overlayView.getVisibility() == 0) {
            // A visible overlay on another position fades out over 100 ms, then
            // ARunnableS92S0100000_7 runs with this holder.
            this.overlayView.animate().alpha(0.0f).setDuration(100L).withEndAction(new ARunnableS92S0100000_7(this, 45)).start();
        }
    }

    public MvViewHolder(CutSameMediaAdapter cutSameMediaAdapter, ViewGroup viewGroup) {
        // The slot layout is inflated against the parent but not attached, as RecyclerView
        // requires.
        super(ViewExt.inflate(ViewExt.getLayoutInflater(viewGroup.getContext()), R.layout.d26, viewGroup, false));
        this.adapter = cutSameMediaAdapter;
        // Colors below are resolved from the R.style.x2 theme applied over the parent's context.
        this.themedContext = new ContextThemeWrapper(viewGroup.getContext(), R.style.x2);
        this.coverView = (DraweeImageView) this.itemView.findViewById(R.id.video_cover);
        this.durationText = (TuxTextView) this.itemView.findViewById(R.id.fzu);
        // The delete icon is kept only as a local: it is made visible and given its click listener
        // later in this constructor.
        TuxIconView tuxIconView = (TuxIconView) this.itemView.findViewById(R.id.f9s);
        this.iconView = (TuxIconView) this.itemView.findViewById(R.id.l8h);
        this.overlayView = this.itemView.findViewById(R.id.r0y);
        this.shadowView = this.itemView.findViewById(R.id.f9t);
        RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout) this.itemView.findViewById(R.id.video_cover_layout);
        this.backgroundView = this.itemView.findViewById(R.id.ipi);
        this.gradientView = this.itemView.findViewById(R.id.wrz);
        this.borderView = this.itemView.findViewById(R.id.nh6);
        View view = this.itemView;
        // The cover's corners are rounded with an 8 dp radius.
        roundedFrameLayout.setRadius(DimensionUtils.dpToPx(DpConverter.dpToFloat(8)));
        // 17 is Gravity.CENTER, applied to the text and, for FrameLayout parameters, to its layout
        // gravity.
        this.durationText.setGravity(17);
        ViewGroup.LayoutParams layoutParams = this.durationText.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            if (layoutParams2 != null) {
                layoutParams2.gravity = 17;
            }
        }
        this.gradientView.setBackgroundResource(R.drawable.ffo);
        Integer numResolveColor = ThemeAttrResolver.resolveColor(R.attr.zd, this.themedContext);
        // An unresolved color falls back to -1, opaque white as an ARGB int.
        int iIntValue = numResolveColor != null ? numResolveColor.intValue() : -1;
        Integer numResolveColor2 = ThemeAttrResolver.resolveColor(R.attr.a0t, this.themedContext);
        this.durationText.setTextColor(numResolveColor2 != null ? numResolveColor2.intValue() : -1);
        // The overlay background is a rectangle drawable in the resolved color, with 2 dp and 6 dp
        // converted to pixels.
        this.overlayView.setBackground(DrawableFactory.createRectDrawable(iIntValue, 0, (int) DisplayUtils.dpToPx(2.0f, view.getContext()), (int) DisplayUtils.dpToPx(6.0f, view.getContext())));
        ViewUtils.setupOverlay(this.overlayView);
        ViewExt.setViewVisibility(tuxIconView, 0);
        Integer numResolveColor3 = ThemeAttrResolver.resolveColor(R.attr.a0u, this.themedContext);
        // The icon is tinted only when the attribute resolves; otherwise its own tint stays.
        if (numResolveColor3 != null) {
            this.iconView.setTintColor(numResolveColor3);
        }
        View view4 = this.itemView;
        // Both listeners get this holder, so they read its adapter position at click time rather
        // than at bind time.
        ViewExt.setClickListener(new ItemClickListener(this, cutSameMediaAdapter, cutSameMediaAdapter.templateView), view4);
        ViewExt.bindClickListener(tuxIconView, new DeleteClickListener(this, cutSameMediaAdapter, cutSameMediaAdapter.templateView));
    }
}
