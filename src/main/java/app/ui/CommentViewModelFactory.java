/*
 * ViewModel factory that ignores the requested class and always creates a new
 * CommentViewModelImpl.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.comment.commentlist.viewmodel.CommentViewModelImpl;

public final class CommentViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Because of the unchecked cast, a request for an unrelated ViewModel class fails with
        // ClassCastException at the caller.
        return (T) new CommentViewModelImpl();
    }
}
