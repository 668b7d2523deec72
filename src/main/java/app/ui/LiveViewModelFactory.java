/*
 * Implements ViewModelProvider.Factory by sending every create overload to one
 * AssemViewModelFactory owned by this instance. The KClass and Class overloads that take
 * CreationExtras go through ViewModelFactoryHelper with that store. The Class overload without
 * extras calls store.create directly. Each LiveViewModelFactory builds its own store when it is
 * constructed.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class LiveViewModelFactory implements ViewModelProvider.Factory {

    public final AssemViewModelFactory store = new AssemViewModelFactory();

    @Override
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras creationExtras) {
        return (T) ViewModelFactoryHelper.createByKClass(store, modelClass, creationExtras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return store.create(modelClass);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
        return (T) ViewModelFactoryHelper.createByClass(store, modelClass, creationExtras);
    }
}
