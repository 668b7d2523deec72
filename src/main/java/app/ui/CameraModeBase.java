/*
 * Abstract base for camera modes that implements ModeHost by storing the mode spec, lifecycle
 * owner and DI container given at construction. The getters return those values unchanged. The
 * lifecycle is read from the owner on every call rather than cached. Entering and leaving a mode
 * is left to subclasses.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class CameraModeBase implements ModeHost {
    public final ModeSpec modeSpec;
    public final LifecycleOwner lifecycleOwner;
    public final DiContainer diContainer;

    public CameraModeBase(ModeSpec modeSpec, LifecycleOwner lifecycleOwner, DiContainer diContainer) {
        this.modeSpec = modeSpec;
        this.lifecycleOwner = lifecycleOwner;
        this.diContainer = diContainer;
    }

    @Override
    public ModeSpec getModeSpec() {
        return modeSpec;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleOwner.getLifecycle();
    }
}
