/*
 * Lets its implementer expose a ViewModelProvider.Factory of type T.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

public interface StoreOwner<T extends ViewModelProvider.Factory> {
    T getViewModelFactory();
}
