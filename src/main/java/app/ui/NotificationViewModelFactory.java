/*
 * ViewModel factory that picks one of three notification result view models from two flags set at
 * construction. The requested class does not affect which model is built.
 */
package app.ui;

import X._0OYR;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationAllTabResultViewModel;
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationCreatorResultViewModel;
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationResultViewModel;

public final class NotificationViewModelFactory implements ViewModelProvider.Factory {
    public final boolean allTab;
    public final boolean creatorTab;

    @Override
    public final ViewModel create(AssemType assemType, _0OYR creationExtras) {
        // Overloads that take creation extras hand off to shared default helpers, passing this
        // factory along.
        return ViewModelFactoryDefaults.createForType(this, assemType, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, _0OYR creationExtras) {
        return ViewModelFactoryDefaults.createForClass(this, cls, creationExtras);
    }

    public NotificationViewModelFactory(boolean z, boolean z2) {
        this.creatorTab = z;
        this.allTab = z2;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // creatorTab wins over allTab. (true, true) builds the creator model, (false, true) the
        // all-tab model, and (false, false) the plain one. The cast to T is unchecked.
        if (this.creatorTab) {
            return (T) new NotificationCreatorResultViewModel();
        } else if (this.allTab) {
            return (T) new NotificationAllTabResultViewModel();
        } else {
            return (T) new NotificationResultViewModel();
        }
    }
}
