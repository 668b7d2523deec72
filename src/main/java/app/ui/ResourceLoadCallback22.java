/*
 * Resource list callback that records success as status 5 and failure as status 3 in
 * RetouchResManager, then calls notifyIfReady once that state is written.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.util.List;

public final class ResourceLoadCallback22 implements InspirationResultCallback<ResourceItem> {
    @Override
    public final void onSuccess(List<? extends ResourceItem> list, boolean isCache) {
        RetouchResManager.resourceStatus = 5;
        RetouchResManager.result = RetouchResFetchResult.copy(RetouchResManager.result, null, null, Boolean.TRUE, null, 11);
        RetouchResManager.INSTANCE.notifyIfReady();
    }

    @Override
    public final void onFail(ResourceError error) {
        // Failure writes the same TRUE third value as success, so only resourceStatus tells the
        // two outcomes apart.
        RetouchResManager.result = RetouchResFetchResult.copy(RetouchResManager.result, null, null, Boolean.TRUE, null, 11);
        RetouchResManager.resourceStatus = 3;
        RetouchResManager.INSTANCE.notifyIfReady();
    }

    @Override
    public final void onStart() {
    }
}
