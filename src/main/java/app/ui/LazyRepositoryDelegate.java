/*
 * Creates a repository from a factory the first time the value is requested, caches it in a field
 * and registers it with the view model at that moment.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.jvm.functions.Function0;

public final class LazyRepositoryDelegate implements DeferredValue2 {
    public final AssemViewModel<Object> viewModel;
    /**
     * Stays null until the first getValue call, then holds the cached repository.
     */
    public OperatorHolder4<Object> repository;
    public final Function0<OperatorHolder4<Object>> factory;

    public LazyRepositoryDelegate(AssemViewModel viewModel, Function0 factory) {
        this.factory = factory;
        this.viewModel = viewModel;
    }

    // Creates the repository on first access and registers it with the view model.
    @Override
    public final Object getValue() {
        OperatorHolder4<Object> operatorHolder4 = this.repository;
        if (operatorHolder4 == null) {
            operatorHolder4 = this.factory.invoke();
            this.repository = operatorHolder4;
            // Registration happens inside the null branch, so later calls return the cached
            // repository without registering it again. If the factory returns null, the field
            // stays null and the next call runs the factory and registers again.
            this.viewModel.putCreatedRepository(operatorHolder4);
        }
        return operatorHolder4;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
