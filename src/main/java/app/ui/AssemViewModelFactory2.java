/*
 * Obtains an AssemViewModel from a ViewModelStore and wires it to its surroundings. Every input
 * arrives as a provider that is invoked lazily: the factory, the store, the key, the lifecycle
 * owner and the optional data, service and scope stores. createSynchronized only adds a lock
 * around createViewModel. createViewModel looks the model up by key, then attaches the lifecycle
 * and the hierarchy stores and initializes it with a fresh StateViewModel. Because the lookup can
 * return a model already held in the store, the wiring and initialize run again on each call for
 * that key.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssemViewModelFactory2 {

    public static final AssemViewModel createSynchronized(final Function0 keyProvider, final AssemDependencies config, final LifecycleActivityProvider lifecycleOwnerProvider, final ViewModelStoreLookup storeProvider, final Function0 factoryProvider, final Function0 dataStoreProvider, final Function0 scopeStoreProvider, final Function0 scopeProducerProvider, final Function1 initializer, final KClassRef2 modelClass) {
        AssemViewModel model;
        // Locking on the modelClass object makes concurrent callers that pass the same KClassRef2
        // instance run lookup and wiring one at a time. Callers that pass different instances are
        // not serialized.
        synchronized (modelClass) {
            model = createViewModel(factoryProvider, storeProvider, keyProvider, lifecycleOwnerProvider, dataStoreProvider, scopeStoreProvider, scopeProducerProvider, config, initializer, modelClass);
        }
        return model;
    }

    public static final AssemViewModel createViewModel(final Function0 factoryProvider, final ViewModelStoreLookup storeProvider, final Function0 keyProvider, final LifecycleActivityProvider lifecycleOwnerProvider, final Function0 dataStoreProvider, final Function0 scopeStoreProvider, final Function0 scopeProducerProvider, final AssemDependencies config, final Function1 initializer, final KClassRef2 modelClass) {
        final ViewModelProvider.Factory factory = (ViewModelProvider.Factory) factoryProvider.invoke();
        final ViewModelStore store = (ViewModelStore) storeProvider.invoke();
        final String key = (String) keyProvider.invoke();
        final CreationExtras extras = ViewModelExtrasDefaults.defaultExtras;
        // ViewModelProvider.get returns the instance already stored under key when it matches the
        // class; otherwise it creates one through factory and stores it under key.
        final ViewModel viewModel = new ViewModelProvider(store, factory, extras).get(key, ClassResolver.resolve(modelClass));

        // The cast throws ClassCastException if the factory produced a ViewModel that is not an
        // AssemViewModel.
        final AssemViewModel nativeModel = (AssemViewModel) viewModel;
        final Lifecycle lifecycle = ((LifecycleOwner) lifecycleOwnerProvider.invoke()).getLifecycle();
        // A WeakReference lets the model see the lifecycle without keeping it from being
        // collected.
        nativeModel.setLifecycleRef(new WeakReference(lifecycle));
        // A null provider leaves the corresponding store null rather than failing.
        nativeModel.hierarchyDataStore = (AssemBinding) (dataStoreProvider != null ? dataStoreProvider.invoke() : null);
        nativeModel.hierarchyServiceStore = (BoardFactoryProvider) (scopeStoreProvider != null ? scopeStoreProvider.invoke() : null);
        nativeModel.injectHierarchyDataVScopeProducer(scopeProducerProvider);
        // Fails with NullPointerException when config is null; config is not otherwise read here.
        config.getClass(); // null check
        nativeModel.initialize(new StateViewModel<>(), initializer);
        return nativeModel;
    }
}
