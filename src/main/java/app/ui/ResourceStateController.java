/*
 * Reacts to the outcome of loading the panel's resource list by adjusting the host fragment's
 * views, wiring list listeners and reporting. Each load first hides the placeholder and shows the
 * tabs. Success then hides the filter layout, records the adapter's items on the fragment and
 * installs layout, attach and scroll listeners. Failure shows the filter layout and hides the
 * tabs. Only refreshes continue past their branch: a failed refresh shows a network-dependent
 * toast, and refreshes reach the loading-failure reporting at the end.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.network.spi.INetworkStateService;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Pair;

public final class ResourceStateController implements ResourceListListener {
    public final MagicPanelFragment fragment;
    public final ResourceListView panel;

    public ResourceStateController(MagicPanelFragment magicPanelFragment, ResourceListView resourceListView) {
        this.fragment = magicPanelFragment;
        this.panel = resourceListView;
    }

    @Override
    public final List<ResourceItem> filterItems(List<? extends ResourceItem> list) {
        // The panel listener must be a MagicPanelListener, since any other type throws
        // ClassCastException here.
        return ((MagicPanelListener) this.fragment.getPanelListener()).filterResources(list);
    }

    @Override
    public final List<ResourceItem> getItems() {
        // Always returns an empty list, whatever the panel holds.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void onLoadResult(boolean success, boolean isRefresh) {
        // A result that arrives after the fragment's view is destroyed changes nothing.
        if (this.fragment.mViewDestroyed) {
            return;
        }
        TimedPanelScene timedPanelScene = (TimedPanelScene) this.fragment.timingStateLazy.getValue();
        if (timedPanelScene != null) {
            timedPanelScene.reportElapsed();
        }
        MagicPanelFragment magicPanelFragment = this.fragment;
        View rootView = magicPanelFragment.requireView();
        View view = magicPanelFragment.placeholderView;
        // The placeholder is looked up once and cached on the fragment, so later results skip the
        // view search.
        if (view == null) {
            view = rootView.findViewById(R.id.na5);
            magicPanelFragment.placeholderView = view;
        }
        if (view != null) {
            // The values 8 and 0 used with these visibility helpers match View.GONE and
            // View.VISIBLE.
            ViewUtils5.setVisibility(8, view);
        }
        ResourceMultiTab magicTabs = magicPanelFragment.getMagicTabs();
        boolean enabledDefault = false;
        if (magicTabs != null) {
            ViewUtils5.setTabVisibility(magicTabs, 0);
        }
        if (success) {
            LinearLayout filterLayout = this.fragment.getFilterLayout();
            if (filterLayout != null) {
                ViewUtils5.setLayoutVisibility(8, filterLayout);
            }
            this.panel.setViewState(6);
            MagicPanelFragment magicPanelFragment1 = this.fragment;
            EffectItemAdapter resourceListAdapter = this.panel.getResourceListAdapter();
            // Snapshot of the adapter's items at this moment, or an empty list when the panel has
            // no adapter.
            magicPanelFragment1.resourceItems = resourceListAdapter != null ? resourceListAdapter.getItems() : EmptyList2.INSTANCE;
            View recyclerView = this.panel.getRecyclerView();
            if (recyclerView != null) {
                ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                // An observer that is no longer alive cannot take listeners, so registration is
                // skipped. Otherwise the previously stored listener is removed first, so only the
                // new one is registered by this fragment.
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    GlobalLayoutListener1 value = this.fragment.globalLayoutListener;
                    if (value != null) {
                        ViewUtils5.removeGlobalLayoutListener(viewTreeObserver, value);
                    }
                    MagicPanelFragment magicPanelFragment2 = this.fragment;
                    magicPanelFragment2.globalLayoutListener = new GlobalLayoutListener1(this.panel, magicPanelFragment2, 1);
                    ViewUtils5.addGlobalLayoutListener(viewTreeObserver, magicPanelFragment2.globalLayoutListener);
                }
            }
            MagicPanelFragment magicPanelFragment3 = this.fragment;
            ResourceListView magicList = magicPanelFragment3.getMagicList();
            if (magicList != null) {
                RecyclerView resourceListView2 = magicList.getRecyclerView();
                if (resourceListView2 != null) {
                    ResourceListView magicList2 = magicPanelFragment3.getMagicList();
                    if (magicList2 != null) {
                        EffectItemAdapter resourceItemAdapter = magicList2.getResourceListAdapter();
                        if (resourceItemAdapter != null) {
                            RecyclerView.LayoutManager layoutManager = resourceListView2.getLayoutManager();
                            // The attach and scroll listeners need a LinearLayoutManager; with any
                            // other layout manager neither is added.
                            if (layoutManager instanceof LinearLayoutManager) {
                                LinearLayoutManager resourceLayoutManager = (LinearLayoutManager) layoutManager;
                                if (resourceLayoutManager != null) {
                                    resourceListView2.addOnChildAttachStateChangeListener(new ResourceChildAttachListener(resourceLayoutManager, magicPanelFragment3, resourceItemAdapter, resourceListView2));
                                    resourceListView2.addOnScrollListener(new ScrollStateHandler(magicPanelFragment3, resourceListView2, 0));
                                }
                            }
                        }
                    }
                }
            }
            this.fragment.setupCategoryTabs();
            // Non-refresh loads stop here.
            if (!isRefresh) {
                return;
            }
        } else {
            MagicPanelFragment magicPanelFragment1 = this.fragment;
            LinearLayout filterLayout = magicPanelFragment1.getFilterLayout();
            if (filterLayout != null) {
                ViewUtils5.setLayoutVisibility(0, filterLayout);
            }
            ResourceMultiTab magicTabs2 = magicPanelFragment1.getMagicTabs();
            if (magicTabs2 != null) {
                ViewUtils5.setTabVisibility(magicTabs2, 8);
            }
            // Failures that are not refreshes only switch the views. The toast and the reporting
            // below happen only for refreshes.
            if (!isRefresh) {
                return;
            }
            MagicPanelFragment magicPanelFragment2 = this.fragment;
            DeferredValue2 lazy = NetworkChecker8.networkStateService;
            boolean isFakeNetwork = ((INetworkStateService) lazy.getValue()).isFakeNetwork();
            boolean isWeakNetwork = ((INetworkStateService) lazy.getValue()).isWeakNetwork();
            boolean isNetworkAvailable = NetworkUtils7.isNetworkAvailable(magicPanelFragment2.hostActivity);
            // The checks run in order: fake, then weak, then available. For example, a network
            // that is not fake but weak gets the weak-network message even if it is also
            // available. Only a network that fails all three checks gets the last message.
            String toastMsg = isFakeNetwork ? magicPanelFragment2.hostActivity.getString(R.string.fun)
                    : isWeakNetwork ? magicPanelFragment2.hostActivity.getString(R.string.fuq)
                    : isNetworkAvailable ? magicPanelFragment2.hostActivity.getString(R.string.fum) : magicPanelFragment2.hostActivity.getString(R.string.fuo);
            Activity activity = magicPanelFragment2.hostActivity;
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(toastMsg);
            builder.isTuxToast(true);
            ToastHelper7.showToast(activity, 5012, builder);
        }
        EditorContext2 editorContext = this.fragment.getEditorSession();
        // Reporting needs both an editor session and an edit model; if either is missing, nothing
        // is sent.
        if (editorContext == null) {
            return;
        }
        VideoPublishEditModel editModel = BaseEditorFragment.getEditModel2();
        if (editModel != null) {
            MagicPanelFragment magicPanelFragment4 = this.fragment;
            EventParams7 eventParams = EventReporter12.buildEvent(-1L, editModel, editorContext, new Pair<>(-1, -1));
            eventParams.putString("is_editor_pro", "1");
            eventParams.putString("enter_from", "video_edit_page");
            EventTracker43.trackEventAll("magic_loading_fail", eventParams.params);
            BottomItem value3 = (BottomItem) magicPanelFragment4.timingStateLazy.getValue();
            // The enabled flag comes from the timing state value and falls back to false when that
            // value is null.
            EventReporter12.reportEvent(editModel, editorContext, "loading_fail", value3 != null ? value3.enabled : enabledDefault, null, null, null, null,
                    null);
        }
    }
}
