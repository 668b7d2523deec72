/*
 * Base page that acts as lifecycle owner, page context and cell host for a list page. Most
 * context, view-model and view operations are forwarded to the attached PowerPageHost, so a host
 * must be set first. The page keeps its own lifecycle registry, list state and a lazily built page
 * loader. Subclasses override createPageLoaderSource and the empty lifecycle callbacks.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PowerPageBase implements PageContext, CellHost, PowerPageLifecycle {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Built on first access through PageLoaderFactory, which yields null unless
     * createPageLoaderSource returns a source.
     */
    public final DeferredValue2 pageLoader = LazyFactory2.lazy(new PageLoaderFactory(this));
    /**
     * Handed to the page loader as its state when a loader is built.
     */
    public final ListState11<DiffItem2> listState = new ListState11<>();
    public final List<CellItem> cellItems = new ArrayList<>();

    public boolean isAttached;
    public PowerPageHost host;
    public RecyclerView recyclerView;

    public PowerPageBase() {
    }

    /**
     * Returns the host, or null when none is assigned. The delegating methods below then fail with
     * a NullPointerException.
     */
    public final PowerPageHost getHost() {
        PowerPageHost host1 = host;
        if (host1 != null) {
            return host1;
        }
        return null;
    }

    @Override
    public final Context getContext() {
        return getHost().getContext();
    }

    @Override
    public final LifecycleOwner getCurrentLifeCycleOwner() {
        return getHost().getLifecycleOwner();
    }

    public final List<DiffItem2> getItems() {
        return getHost().getItems();
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Returns the same registry the page owns, so changing its state is what lifecycle
        // observers of this page see.
        return getLifecycleRegistry();
    }

    @Override
    public final LifecycleRegistry getLifecycleRegistry() {
        return lifecycleRegistry;
    }

    @Override
    public final <T extends ViewModel> T getActivityViewModel(Class<T> clazz, ViewModelProvider.Factory factory) {
        return getHost().getActivityViewModel(clazz, factory);
    }

    @Override
    public final <T extends ViewModel> T getFragmentViewModel(Class<T> clazz, ViewModelProvider.Factory factory) {
        return getHost().getFragmentViewModel(clazz, factory);
    }

    /**
     * The default yields no source, so the lazy page loader resolves to null.
     */
    public ListStateProvider<?> createPageLoaderSource() {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume(boolean firstResume) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public final void bindCells(Class<? extends PowerCell<?>>... cells) {
        // Binds the cell classes through the host against this page's recyclerView field.
        getHost().bindCells(recyclerView, ArrayUtils.asList(cells));
    }

    public final void addViewSafely(View view) {
        // Null views are ignored; a non-null view is appended through the host as a one-element
        // list.
        if (view != null) {
            getHost().addViews(Collections.singletonList(view));
        }
    }

    public final void addView(View view) {
        // Behaves the same as addViewSafely.
        if (view != null) {
            getHost().addViews(Collections.singletonList(view));
        }
    }

    public final void insertViewAtTop(View view) {
        // Asks the host to insert at index 0, ahead of the existing views.
        getHost().insertView(0, view);
    }
}
