/*
 * AndroidX ViewModel factory that builds ECSearchBarAssemVM from the AbilityHost it was given. The
 * two overloads that take CreationExtras hand off to ViewModelFactoryHelper, and the Class-only
 * overload does the actual construction.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.search.searchbar.vm.ECSearchBarAssemVM;

public final class ECSearchBarAssemVMFactory implements ViewModelProvider.Factory {
    public final AbilityHost repository;

    public ECSearchBarAssemVMFactory(AbilityHost abilityHost) {
        this.repository = abilityHost;
    }

    @Override
    public final ViewModel create(AssemHost assemHost, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.create(this, assemHost, creationExtras);
    }

    /**
     * The requested class is ignored. An ECSearchBarAssemVM is built every time, and the cast is
     * unchecked, so callers must ask for a compatible type.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        return (T) new ECSearchBarAssemVM(this.repository);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactoryHelper.createFromClass(this, cls, creationExtras);
    }
}
