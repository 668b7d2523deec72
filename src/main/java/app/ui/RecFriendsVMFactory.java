/*
 * Creates RecFriendsVM objects tied to the FindFriendsPageVM passed at construction. The
 * Class-only create ignores the requested class and returns a new RecFriendsVM under an unchecked
 * cast; the two overloads taking extras hand off to _0TdQ.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM;
import com.ss.android.ugc.aweme.relation.ffp.vm.RecFriendsVM;

import X._0OYR;
import X._0TdQ;
import X._0zQu;

public final class RecFriendsVMFactory implements ViewModelProvider.Factory {
    public final FindFriendsPageVM vm;

    @Override
    public final ViewModel create(_0zQu modelClass, _0OYR extras) {
        return _0TdQ.LIZ(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR extras) {
        return _0TdQ.LIZJ(this, cls, extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        return (T) new RecFriendsVM(this.vm);
    }

    public RecFriendsVMFactory(FindFriendsPageVM FindFriendsPageVM) {
        this.vm = FindFriendsPageVM;
    }
}
