/*
 * Adapter that binds ImageSelectItem entries to photo cells, each with a checkbox. Binding loads
 * the image from its local file path, shows a live-photo icon that depends on the preview mode,
 * and falls back to a placeholder background when the path is empty. The checkbox mirrors the
 * item's isSelected flag and decides the mask background. onCreateViewHolder inflates the cell,
 * hands it the shared PhotoSelectListener, tags it, and detaches it from any stray parent before
 * RecyclerView uses it.
 */
package app.ui;

import Y.ACListenerS134S0100000_15;
import Y.ACListenerS51S0201000_15;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSelectItem;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ImageSelectAdapter extends RecyclerAdapter {
    /**
     * Item list read by position on every bind; the holder listener flips isSelected on these same
     * objects.
     */
    public final List<ImageSelectItem> items;
    /**
     * Passed to every view holder created by this adapter.
     */
    public final PhotoSelectListener listener;

    public ImageSelectAdapter(List items, PhotoSelectHandler handler) {
        this.items = items;
        this.listener = handler;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ImageSelectViewHolder viewHolder = (ImageSelectViewHolder) holder;
        final ImageSelectItem imageSelectItem = (ImageSelectItem) ListProtector.get(this.items, position);
        ViewGroup viewGroup = viewHolder.container;
        if (viewGroup != null) {
            // Corners are rounded to 6dp on each bind.
            CornerRadiusUtil.setCornerRadius(viewGroup, DpConverter2.dpToPx(6));
        }
        SrcImageInfo srcImageInfo = imageSelectItem.imageData;
        // A non-empty path shows the photo; an empty path shows the placeholder branch below.
        if (srcImageInfo.getPath().length() > 0) {
            if (imageSelectItem.isLivePhotoMode) {
                TuxIconView tuxIconView = viewHolder.liveIcon;
                if (tuxIconView != null) {
                    ViewVisibilityUtils.show(tuxIconView);
                }
                TuxIconView tuxIconView2 = viewHolder.liveIcon;
                if (tuxIconView2 != null) {
                    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                    // LIVE_PHOTO mode gets one icon, and any other mode, including null, gets the
                    // unlimited variant.
                    iconDrawableBuilder.iconRes = imageSelectItem.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO ? R.raw.icon_live_photo : R.raw.icon_live_photo_unlimited;
                    iconDrawableBuilder.tintColor = ThemeAttrResolver2.resolveColor(R.attr.e5, viewHolder.itemView.getContext());
                    tuxIconView2.setTuxIcon(iconDrawableBuilder);
                }
            } else {
                TuxIconView tuxIconView3 = viewHolder.liveIcon;
                if (tuxIconView3 != null) {
                    ViewVisibilityUtils.hide(tuxIconView3);
                }
            }
            DraweeImageView draweeImageView = viewHolder.photoView;
            // The local path is turned into a file URI string for the image loader.
            String uri = Uri.fromFile(new LocalFile(srcImageInfo.getPath())).toString();
            ImageLoader7.loadUri(draweeImageView, uri, -1, -1);
            DraweeImageView draweeImageView2 = viewHolder.photoView;
            if (draweeImageView2 != null) {
                // Visibility is reset to VISIBLE because a recycled holder may have been hidden by
                // the empty-path branch.
                ViewUtils2.setDraweeVisibility(draweeImageView2, 0);
            }
            ImageHierarchy imageHierarchy = viewHolder.photoView == null ? null : (ImageHierarchy) viewHolder.photoView.getHierarchy();
            if (imageHierarchy != null) {
                imageHierarchy.setActualImageScaleType(ImageScaleTypes.CENTER_CROP);
            }
            // Fades the photo in from transparent over 100 ms on each bind.
            ViewUtils2.startAnimator(ObjectAnimator.ofFloat(viewHolder.photoView, "alpha", 0.0f, 1.0f).setDuration(100L));
        } else {
            DraweeImageView draweeImageView3 = viewHolder.photoView;
            if (draweeImageView3 != null) {
                // Of the two calls, the later one wins, so the photo ends INVISIBLE (4) and keeps
                // its space in the cell.
                ViewUtils2.setDraweeVisibility(draweeImageView3, 8);
            }
            DraweeImageView draweeImageView4 = viewHolder.photoView;
            if (draweeImageView4 != null) {
                ViewUtils2.setDraweeVisibility(draweeImageView4, 4);
            }
            View view = viewHolder.container;
            if (view != null) {
                view.setBackground(DrawableUtils3.getDrawable(viewHolder.itemView.getContext(), R.drawable.am6));
            }
        }
        SelectionCheckBox checkBox = viewHolder.checkBox;
        if (checkBox != null) {
            // The checkbox is reset from the model on every bind so recycled holders do not keep a
            // stale state.
            checkBox.setChecked(imageSelectItem.isSelected);
        }
        // An unchecked box, or a missing one, gets the mask drawable; a checked box clears the
        // mask to transparent.
        if (viewHolder.checkBox == null || !viewHolder.checkBox.isChecked()) {
            View view2 = viewHolder.checkMask;
            if (view2 != null) {
                view2.setBackground(DrawableUtils3.getDrawable(viewHolder.itemView.getContext(), R.drawable.c3m));
            }
        } else {
            View view3 = viewHolder.checkMask;
            if (view3 != null) {
                view3.setBackgroundColor(0);
            }
        }
        SelectionCheckBox checkBox2 = viewHolder.checkBox;
        if (checkBox2 != null) {
            // The listener captures the holder, the bind-time position and the item, so a stale
            // position is possible until the cell is rebound.
            ViewUtils2.setCheckBoxClickListener(checkBox2, new ACListenerS51S0201000_15(viewHolder, position, imageSelectItem, 1));
        }
        DraweeImageView draweeImageView5 = viewHolder.photoView;
        if (draweeImageView5 != null) {
            ViewUtils2.setDraweeClickListener(draweeImageView5, new ACListenerS134S0100000_15(viewHolder, 86));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        FrameLayout frameLayout = (FrameLayout) ViewUtils2.inflate(ViewUtils2.getLayoutInflater(viewGroup2.getContext()), R.layout.bzs, viewGroup2, false);
        ImageSelectViewHolder imageSelectViewHolder = new ImageSelectViewHolder(frameLayout, this.listener);
        try {
            View view = imageSelectViewHolder.itemView;
            if (view != null) {
                // Any failure while tagging is swallowed so holder creation continues.
                view.setTag(R.id.ec2, ViewTagHelper.tagOf(viewGroup2));
            }
        } catch (Throwable unused) {
        }
        imageSelectViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup2.hashCode()));
        try {
            // RecyclerView rejects an item view that already has a parent. When the
            // "catch_onCreateViewHolder_crash" setting is on (default true), the case is logged
            // and the view is detached.
            if (imageSelectViewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager settingsManager = SettingsManager.LIZLLL();
                    settingsManager.getClass();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.logError(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(ImageSelectViewHolder.class.getName()).append(" parent ").append(viewGroup2.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup3 = (ViewGroup) imageSelectViewHolder.itemView.getParent();
                    if (viewGroup3 != null) {
                        ViewUtils2.removeFromParent(imageSelectViewHolder.itemView, viewGroup3);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Records the last created holder class name.
        CrashContext.lastHolderName = ImageSelectViewHolder.class.getName();
        return imageSelectViewHolder;
    }
}
