/*
 * Builds NotificationChunkVM instances from a NotificationChunkArgs, a NotificationParams and a
 * NextLiveData of FetchResult, all fixed at construction.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM;

import X._0OYR;
import X._0TdQ;
import X._0zQu;

public final class NotificationChunkVMFactory implements ViewModelProvider.Factory {
    public final NotificationParams params;
    public final NextLiveData<FetchResult> resultLiveData;
    public final NotificationChunkArgs repository;

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) new NotificationChunkVM(this.repository, this.params, this.resultLiveData);
    }

    public NotificationChunkVMFactory(NotificationChunkArgs repository, NotificationParams params,
            NextLiveData<FetchResult> resultLiveData) {
        this.repository = repository;
        this.params = params;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public ViewModel create(_0zQu kClass, _0OYR extras) {
        return _0TdQ.LIZ(this, kClass, extras);
    }

    @Override
    public ViewModel create(Class cls, _0OYR extras) {
        return _0TdQ.LIZJ(this, cls, extras);
    }
}
