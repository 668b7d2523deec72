/*
 * Factory whose create always builds a new CommentListViewModel from the stored LifecycleOwner,
 * whatever class is asked for; both overloads with extras defer to ViewModelFactoryHelper.
 */
package app.ui;

import X._0OYR;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.comment.viewmodel.CommentListViewModel;

public final class CommentListViewModelFactory implements ViewModelProvider.Factory {
    public final LifecycleOwner owner;

    public CommentListViewModelFactory(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final ViewModel create(AssemType assemType, _0OYR extras) {
        return ViewModelFactoryHelper.createForHost(this, assemType, extras);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Caching is left to the ViewModelProvider that calls this; each call here makes a new
        // instance.
        return (T) new CommentListViewModel(owner);
    }

    @Override
    public final ViewModel create(Class modelClass, _0OYR extras) {
        return ViewModelFactoryHelper.createForClass(this, modelClass, extras);
    }
}
