/*
 * A ViewModel factory that builds a NoticeViewModel from the container parameter captured at
 * construction. The two overloads that take extras delegate to ViewModelFactoryHelper, passing
 * this factory along.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.notice.api.bean.NoticeContainerParam;
import com.ss.android.ugc.aweme.notification.open.component.viewmodel.NoticeViewModel;

public final class NoticeViewModelFactory implements ViewModelProvider.Factory {
    public final NoticeContainerParam containerParam;

    public NoticeViewModelFactory(NoticeContainerParam containerParam) {
        this.containerParam = containerParam;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        final NoticeViewModel viewModel = new NoticeViewModel(containerParam);
        return (T) (ViewModel) viewModel;
    }

    @Override
    public final ViewModel create(AssemType modelClass, ViewModelExtras extras) {
        return ViewModelFactoryHelper.createFromType(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass, ViewModelExtras extras) {
        return ViewModelFactoryHelper.createFromClass(this, modelClass, extras);
    }
}
