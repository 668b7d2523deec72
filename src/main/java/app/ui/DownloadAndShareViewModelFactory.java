/*
 * ViewModelProvider factory that builds a DownloadAndShareViewModel bound to one SharePackage. The
 * Class-only create returns that view model whatever class is requested. The two overloads that
 * take CreationExtras hand the request to _0TdQ helpers together with this factory.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.DownloadAndShareViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import X._0TdQ;

public final class DownloadAndShareViewModelFactory implements ViewModelProvider.Factory {
    public final SharePackage sharePackage;

    public DownloadAndShareViewModelFactory(SharePackage sharePackage) {
        this.sharePackage = sharePackage;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return _0TdQ.LIZ(this, modelClass, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Each call makes a new view model, and all of them share the same SharePackage given to
        // the constructor.
        return (T) new DownloadAndShareViewModel(sharePackage);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return _0TdQ.LIZJ(this, modelClass, extras);
    }
}
