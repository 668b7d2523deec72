/*
 * A component that owns a DI container fixed at construction. Both getApiComponent and asComponent
 * return the component itself, typed as IntroPrimaryScope.
 */
package app.ui;

public final class IntroPrimaryComponent extends BaseComponent2 implements IntroPrimaryScope, DiContainerOwner {
    public static final int STABILITY = 8;
    public final DiContainer diContainer;
    public final IntroPrimaryScope self;

    public IntroPrimaryScope asComponent() {
        return this.self;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public IntroPrimaryComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.self = this;
    }
}
