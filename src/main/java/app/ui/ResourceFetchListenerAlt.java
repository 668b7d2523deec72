/*
 * Passes a fetch's lifecycle callbacks to the owning list view and behaves the same as
 * ResourceFetchListener2. Results and errors go to the success and failure functions, and start
 * shows the loading state. While the view's ignoreNextResult flag is set, the next callback of any
 * kind is swallowed and the flag is reset, so exactly one event is skipped.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceFetchListenerAlt implements InspirationResultCallback<ResourceItem> {
    public final ResourceListView panel;
    public final Function2<List<? extends ResourceItem>, Boolean, Object> onSuccess;
    public final Function2<ResourceError, Boolean, Unit> onFailure;

    public ResourceFetchListenerAlt(ResourceListView resourceListView, LoadSuccessCallback function2, LoadResultCallback function22) {
        this.panel = resourceListView;
        this.onSuccess = function2;
        this.onFailure = function22;
    }

    @Override
    public final void onError(ResourceError resourceError) {
		ResourceListView resourceListView = panel;
        if (!resourceListView.ignoreNextResult) {
            // Errors always pass false as the cache flag, because this callback receives only the
            // error.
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
