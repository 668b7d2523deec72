/*
 * Immutable pair of a LifecycleOwner and a SavedStateOwner, both set once in the constructor.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerSavedStateBinding {
    public final LifecycleOwner owner;
    public final SavedStateOwner savedStateOwner;

    public LifecycleOwnerSavedStateBinding(LifecycleOwner lifecycleOwner, SavedStateOwner savedStateOwner) {
        this.owner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
    }
}
