/*
 * Pager adapter for photo mode pages. It creates a PhotoModeViewHolder per page from one layout,
 * passes each the same shared collaborators, and records it in a list. focusHolder finds the
 * holder showing a given position, shows its progress placeholder when the conditions hold,
 * enables touch and pinch, and announces the page to accessibility services.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.lemon.postmode.ui.photo.model.PostModeFullPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PhotoModePagerAdapter2 extends PhotoModeAdapterBase<PhotoModeHolder> {

    public final ArrayList<PhotoModeImageUrlModel> imageUrls;
    public final Map<Integer, BindResult> cache;
    public final ActionCallback54 actionCallback;
    public final List<PhotoModeHolder> holders;
    public final PhotoModeCallbacks callbacks;
    public final LoadableState viewModel;
    public final PhotoModeImageCache imageCache;
    public final ViewGroup container;
    public final PhotoModeOverlay overlay;
    public PhotoModeHolder currentHolder;
    public int currentPosition;

    public PhotoModePagerAdapter2(
            PhotoModeActions actions,
            PhotoModeCallbacksImpl callbacks,
            PostModeFullPageViewModel model,
            ViewGroup viewGroup,
            PhotoModeOverlayProvider provider,
            PhotoModeImageCache cache) {
        super();
        // Initialization
        this.actionCallback = actions;
        this.callbacks = callbacks;
        this.viewModel = model;
        this.container = viewGroup;
        this.overlay = provider;
        this.imageCache = cache;
        this.holders = new ArrayList<>();
        this.imageUrls = new ArrayList<>();
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns -2 for every object, whatever item it holds.
        return -2;
    }

    @Override
    public PhotoModeViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        View view = ViewInflater3.inflate(context, R.layout.df6,
                parent, false, -1);

        PhotoModeViewHolder photoModeViewHolder = new PhotoModeViewHolder(
                view, actionCallback, callbacks, viewModel, container, overlay, imageCache
        );
        // Each created holder is kept so that findHolderByPosition can search it; nothing here
        // removes holders.
        this.holders.add(photoModeViewHolder);
        return photoModeViewHolder;
    }

    /**
     * Scans holders in creation order and returns the first whose position matches, or null when
     * none does.
     */
    public final PhotoModeHolder findHolderByPosition(int position) {
        Iterator<PhotoModeHolder> iterator = this.holders.iterator();
        while (iterator.hasNext()) {
            PhotoModeHolder next = iterator.next();
            if (((PagerItemHolder) next).position == position) {
                return next;
            }
        }
        return null;
    }

    public final void focusHolder(int position) {
        PhotoModeHolder found = findHolderByPosition(position);
        // An unknown position does nothing.
        if (found != null) {
            PhotoModeViewHolder holder = (PhotoModeViewHolder) found;
            PhotoModeFallbackContext fallbackContext = holder.fallbackContext;
            PlaceholderType type = holder.placeholderType;
            PlaceholderDisplay display = fallbackContext.display;
            // With pinch disabled, progress shows only when blur is enabled and the placeholder
            // type is NONE or BLUR_PLACEHOLDER. For example, NONE with blur off shows nothing.
            if (!fallbackContext.pinchEnabled) {
                if ((type == PlaceholderType.NONE || type == PlaceholderType.BLUR_PLACEHOLDER && display.blurEnabled) && display.blurEnabled) {
                    display.showProgress(display.progressView);
                }
            }
            // Touch is always enabled, while pinch follows the holder's fallback context.
            holder.zoomView.setTouchEnabled(true);
            holder.zoomView.setPinchEnabled(holder.fallbackContext.pinchEnabled);
            CharSequence description = holder.itemView.getContentDescription();
            // This runs only when there is a content description and accessibility is on. It
            // announces the description, takes focus, and sends event type 8, TYPE_VIEW_FOCUSED.
            if (description != null && AccessibilityUtils.isEnabled()) {
                holder.itemView.announceForAccessibility(description);
                holder.itemView.requestFocus();
                holder.itemView.sendAccessibilityEvent(8);
            }
        }
    }
}
