/*
 * Relays a resource fetch's start, result and error callbacks to the owning list view, unless the
 * view's ignoreNextResult flag is set. Results and errors are forwarded to the success and failure
 * functions given at construction, with false as the cache flag on errors. Start puts the view
 * into its loading state. The flag works once: whichever callback arrives first while it is set is
 * dropped and clears the flag.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceFetchListener2 implements InspirationResultCallback<ResourceItem> {
    public final ResourceListView panel;
    public final Function2<List<? extends ResourceItem>, Boolean, Object> onSuccess;
    public final Function2<ResourceError, Boolean, Unit> onFailure;

    public ResourceFetchListener2(ResourceListView resourceListView, LoadSuccessCallback function2, LoadResultCallback function22) {
        this.panel = resourceListView;
        this.onSuccess = function2;
        this.onFailure = function22;
    }

    @Override
    public final void onError(ResourceError resourceError) {
		ResourceListView resourceListView = panel;
        // If the flag was set and onStart cleared it, the onResult or onError of that same fetch
        // is then delivered normally.
        if (!resourceListView.ignoreNextResult) {
            this.onFailure.invoke(resourceError, Boolean.FALSE);
        } else {
            resourceListView.ignoreNextResult = false;
        }
    }

    @Override
    public final void onResult(List<? extends ResourceItem> list, boolean z) {
		ResourceListView resourceListView = panel;
        if (!resourceListView.ignoreNextResult) {
            this.onSuccess.invoke(list, z);
        } else {
            resourceListView.ignoreNextResult = false;
        }
    }

    @Override
    public final void onStart() {
		ResourceListView resourceListView = panel;
        if (!resourceListView.ignoreNextResult) {
            resourceListView.showLoadingState();
        } else {
            resourceListView.ignoreNextResult = false;
        }
    }
}
