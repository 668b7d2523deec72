/*
 * Attaches a filter list view inside a FrameLayout host when the draft box filter is supported.
 * When it is not, it hides the host's parent group and resets the cached params to an empty map.
 * bind creates the DraftBoxListLoader only once and reuses it on later binds, moving it out of any
 * previous parent before adding it. It then sets a DraftBoxFilterListener that holds this binder.
 * reportFilterApplied logs a from/to filter pair as one event.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

public final class DraftBoxFilterBinder implements DraftBoxBinder {
    public boolean filterShown;
    public DraftBoxListLoader filterList;
    public DraftBoxPageViewModel viewModel;
    public FrameLayout container;

    @Override
    public final void bind(View view, DraftBoxPageViewModel model, DraftEnterFromProvider enterFromProvider) {
        // A view that is not a FrameLayout leaves container null, so the list is never attached
        // and hideFilter has nothing on screen to hide.
        container = view instanceof FrameLayout ? (FrameLayout) view : null;
        // This check runs before the model is stored, so an unsupported filter leaves viewModel
        // and filterList as they were.
        if (!DraftBoxFilter.isDraftBoxFilterSupported()) {
            hideFilter();
            return;
        }
        viewModel = model;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                if (filterList == null) {
                    filterList = new DraftBoxListLoader(context);
                }
                DraftBoxListLoader list = filterList;
                if (list != null) {
                    ViewGroup container = this.container;
                    if (container != null) {
                        // A view can have only one parent, and addView throws for a child that
                        // already has one, so the loader is detached from its old parent first.
                        ViewParent oldParent = list.getParent();
                        if (oldParent instanceof ViewGroup) {
                            ((ViewGroup) oldParent).removeView(list);
                        }
                        container.addView(list);
                    }
                }
            }
        }
        // This runs even when the view or its context is null, so a loader from an earlier bind
        // can still receive a fresh listener and filterShown still becomes true.
        DraftBoxListLoader list2 = filterList;
        if (list2 != null) {
            list2.setFilterSelectListener(new DraftBoxFilterListener(this));
        }
        filterShown = true;
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Passes 8, the value of View.GONE, to the parent of the container rather than to the
     * container itself.
     */
    public final void hideFilter() {
        filterShown = false;
        View filter = container;
        if (filter != null) {
            ViewParent parent = filter.getParent();
            ViewGroup parentView = null;
            if (parent instanceof ViewGroup) {
                parentView = (ViewGroup) parent;
            }
            if (parentView != null) {
                ViewUtils5.applyGroupVisibility(8, parentView);
            }
        }
        // The cached params are reset whether or not a container was present.
        CachedParams.setParams(MapUtilsKt.emptyMap());
    }

    /**
     * Both filter names are put into one ParamsBuilder, and its map is sent as a
     * draft_apply_filter event.
     */
    public static void reportFilterApplied(String fromFilter, String toFilter) {
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("from_filter_by", fromFilter);
        params.putSanitized("to_filter_by", toFilter);
        EventLogger13.trackEventAll("draft_apply_filter", params.params);
    }
}
