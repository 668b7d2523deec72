/*
 * Gives components what they need from their host: an Android Context, the root FeedToolHost, a
 * store owner, a lifecycle owner for observation, and typed view model lookup by class.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.mediabox.arch.viewmodel.SimViewModel;

public interface PlayerHostContext {
    Context context();

    FeedToolHost getRootHost();

    ViewModelStoreHolder getStoreOwner();

    LifecycleOwner getLifecycleOwner();

    <T extends SimViewModel> T getViewModel(Class<T> modelClass);
}
