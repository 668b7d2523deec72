/*
 * Creates view models by reflection, passing each one the tag held by the factory. The two
 * overloads that take extras hand off to ViewModelFactoryHelper with this factory.
 */
package app.ui;

import X._0OYR;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class AssemViewModelFactory3 implements ViewModelProvider.Factory {
    public final String viewModelTag;

    public AssemViewModelFactory3(String viewModelTag) {
        this.viewModelTag = viewModelTag;
    }

    @Override
    public final ViewModel create(AssemType assemType, _0OYR extras) {
        return ViewModelFactoryHelper.createForHost(this, assemType, extras);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Only AssemViewModel subclasses pass; this exception is caught below and rethrown
            // like any other failure.
            if (!AssemViewModel.class.isAssignableFrom(modelClass)) {
                throw new IllegalArgumentException(
                        "Custom ViewModel must be a subclass of VideoCollectionContentViewModel."
                );
            }
            // Needs a public constructor taking one String; a missing one, or a constructor that
            // throws, ends in the catch.
            return (T) modelClass
                    .getConstructor(String.class)
                    .newInstance(viewModelTag);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, _0OYR extras) {
        return ViewModelFactoryHelper.createForClass(this, modelClass, extras);
    }

    /**
     * The erased cast lets checked exceptions escape unwrapped; the RuntimeException return type
     * only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
