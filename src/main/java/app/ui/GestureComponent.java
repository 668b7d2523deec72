/*
 * Editor component backed by a DI container that, on creation, registers a single-tap handler with
 * the gesture service. The service comes from the container through a property delegate and is
 * read through getGestureService. The toolbar view model is held as a lazy value and read through
 * getEditorViewModel. onCreate calls super.onCreate before it adds the interaction.
 */
package app.ui;

import com.bytedance.createx.editor.gesture.GestureInteractItem;

@StrategyMarker
public final class GestureComponent extends BaseComponent2<ComponentMarker> implements DiContainerOwner, ComponentMarker {
    public static final KProperty<Object>[] properties;
    public static final int DEFAULT_COUNT = 8;
    public final ComponentMarker apiComponent;
    public final DiContainer diContainer;
    public final DeferredValue2 editorViewModel;
    public final PropertyDelegate gestureService;

    static {
        // properties[0] describes gestureService and is handed to the delegate's getValue on each
        // read.
        KProperty[] propertyArray = new KProperty[]{new PropertyReference(GestureComponent.class, "gestureService", "getGestureService()Lcom/bytedance/createx/editor/gesture/IGestureService;", 0)};
        properties = propertyArray;
    }

    public GestureComponent(DiContainer diContainer) {
        super();
        this.diContainer = diContainer;
        this.apiComponent = (ComponentMarker)this;
        this.editorViewModel = ViewModelLazyKt.lazyViewModel(this, EditToolbarView.class);
        this.gestureService = DiProvider.provide(this.getDiContainer(), GestureInteractCallback.class, null);
    }

    private final GestureInteractCallback getGestureService() {
        return (GestureInteractCallback)this.gestureService.getValue(this, properties[0]);
    }

    public final EditToolbarView getEditorViewModel() {
        return (EditToolbarView)this.editorViewModel.getValue();
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Wraps a GestureTapListener tied to this component in a GestureInteractItem; that
        // listener works on the view model returned by getEditorViewModel.
        this.getGestureService().addInteract(new GestureInteractItem(0, new GestureTapListener(this)));
    }
}
