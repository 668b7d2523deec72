/*
 * AndroidX ViewModel factory for EcSearchSugAssemVM. It holds the AbilityHost, host activity and
 * view given at construction and passes all three to every model it builds. The overloads that
 * take CreationExtras hand off to ViewModelFactoryHelper, and the Class-only overload does the
 * construction.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.search.sug.vm.EcSearchSugAssemVM;

public final class EcSearchSugAssemVMFactory implements ViewModelProvider.Factory {
    public final AbilityHost repository;
    public final View view;
    public final HostActivity hostActivity;

    public EcSearchSugAssemVMFactory(AbilityHost abilityHost, HostActivity hostActivity, View view) {
        this.repository = abilityHost;
        this.hostActivity = hostActivity;
        this.view = view;
    }

    @Override
    public final ViewModel create(AssemHost assemHost, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.create(this, assemHost, creationExtras);
    }

    /**
     * Ignores cls and builds a new EcSearchSugAssemVM from the stored fields. The cast is
     * unchecked, so the requested type must accept this class.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        return (T) new EcSearchSugAssemVM(this.repository, this.hostActivity, this.view);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }
}
