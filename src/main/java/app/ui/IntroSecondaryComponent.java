/*
 * A component that owns a DI container fixed at construction. Both getApiComponent and asComponent
 * return the component itself, typed as IntroSecondaryScope.
 */
package app.ui;

public final class IntroSecondaryComponent extends BaseComponent2 implements IntroSecondaryScope, DiContainerOwner {
    public static final int STABILITY = 8;
    public final DiContainer diContainer;
    public final IntroSecondaryScope self;

    public IntroSecondaryScope asComponent() {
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

    public IntroSecondaryComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.self = this;
    }
}
