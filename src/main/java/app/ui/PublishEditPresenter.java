/*
 * Editor component that gets its collaborators from a dependency container through property
 * delegates and subscribes to two event streams. The constructor creates three delegates keyed by
 * type. Each getter resolves its value by passing the matching PROPERTIES entry to its delegate.
 * onCreate observes the edit view's state live data, and observeLiveEvent registers for music
 * change events when a music panel and its event exist. Both observers are ObserverAdapter
 * instances that hold this presenter and differ only by an integer tag.
 */
package app.ui;

import app.lambda.ObserverAdapter;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditPresenter extends BaseComponent2 implements PublishEditObserver, DiContainerOwner {

    /**
     * Property descriptors passed to the delegates' getValue. Entries 0, 1 and 2 serve the model,
     * edit view and music panel getters, so this array's order must stay in step with those
     * getters.
     */
    public static final DelegateProperty<Object>[] PROPERTIES = new DelegateProperty[] {
            new DelegatePropertyReference(PublishEditPresenter.class,
                    "publishEditModel", "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0),

            new DelegatePropertyReference(PublishEditPresenter.class,
                    "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),

            new DelegatePropertyReference(PublishEditPresenter.class,
                    "editMusicApi", "getEditMusicApi()Lcom/ss/android/ugc/gamora/editor/music/EditMusicApi;", 0)
    };

    // Stability flags of this class
    public static final int STABILITY = 8;

    /**
     * Container supplied at construction, from which every delegate below is created.
     */
    public final DiContainer diContainer;
    public final PropertyDelegate publishEditModel;
    public final PropertyDelegate editPreviewApi;
    public final PropertyDelegate eventSourceDelegate;

    public String editorTag;

    /**
     * The container must be assigned first, because each provide call below reads it back through
     * getDiContainer.
     */
    public PublishEditPresenter(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.publishEditModel = DiProvider.provideDelegate(this.getDiContainer(), VideoPublishEditModel.class, null);
        this.editPreviewApi = DiProvider.provideDelegate(this.getDiContainer(), VideoPublishEditView.class, null);
        this.eventSourceDelegate = DiProvider.provideDelegateByKey(this.getDiContainer(), MusicPanelApi.class, null);
    }

    public final VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) this.publishEditModel.getValue(this, PROPERTIES[0]);
    }

    private final VideoPublishEditView getEditStateViewModel() {
        return (VideoPublishEditView) this.editPreviewApi.getValue(this, PROPERTIES[1]);
    }

    private final MusicPanelApi getEventSource() {
        return (MusicPanelApi) this.eventSourceDelegate.getValue(this, PROPERTIES[2]);
    }

    @Override
    public void observeLiveEvent() {
        // The panel or its event may be null, and in either case nothing is registered.
        MusicPanelApi eventSource = this.getEventSource();
        if (eventSource != null) {
            LiveEvent musicChangeEvent = eventSource.getMusicChangeEvent();
            if (musicChangeEvent != null) {
                // Passes this presenter and an ObserverAdapter holding it with tag 92 to the
                // event's LIZ method.
                musicChangeEvent.LIZ(this, new ObserverAdapter(this, 92));
            }
        }
    }

    public PublishEditObserver getSelf() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        this.getSelf();
        // Returns this presenter itself as the component API object.
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onCreate() {
        // The superclass setup runs before the observer is attached.
        super.onCreate();
        // Observes the edit view's state live data with this presenter as owner, using an
        // ObserverAdapter with tag 93.
        this.getEditStateViewModel().getStateLiveData().observe(this, new ObserverAdapter(this, 93));
    }
}
