/*
 * A component that acts as its own API view and forwards primary and secondary avatar-option
 * actions to an options API taken from its DI container. The options API is reached through a
 * property delegate created at construction. Each action call reads the delegate again, using the
 * static property reference as its key.
 */
package app.ui;

public final class AITheaterProfileAvatarComponent extends BaseComponent2 implements AvatarOptionsScreen, DiContainerOwner {
    /**
     * A single property reference, used as the key argument when reading the options delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final int DEFAULT_OPTIONS_LIMIT = 8;
    public final DiContainer diContainer;
    public final AvatarOptionsScreen apiView;
    public final PropertyDelegate optionsApiDelegate;

    /**
     * Reads through the delegate on every call instead of holding its own reference to the options
     * API.
     */
    private final AITheaterProfileAvatarOptionsApi getOptionsApi() {
        return (AITheaterProfileAvatarOptionsApi) optionsApiDelegate.getValue(this, delegatedProperties[0]);
    }

    public AvatarOptionsScreen asApiView() {
        return apiView;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return apiView;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public void onPrimaryAction() {
        getOptionsApi().onPrimaryAction();
    }

    @Override
    public void onSecondaryAction() {
        getOptionsApi().onSecondaryAction();
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(AITheaterProfileAvatarComponent.class, "optionsApi", "getOptionsApi()Lcom/ss/android/ugc/aweme/theater/profile/management/avatar/option/AITheaterProfileAvatarOptionsApi;", 0);
        Reflection.factory.getClass();
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    public AITheaterProfileAvatarComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        // The component itself is returned by both asApiView and getApiComponent.
        this.apiView = this;
        // Calls getDiContainer(), so diContainer must be assigned on the line above before
        // injection.
        this.optionsApiDelegate = DiProvider.inject(getDiContainer(), AITheaterProfileAvatarOptionsApi.class, null);
    }
}
