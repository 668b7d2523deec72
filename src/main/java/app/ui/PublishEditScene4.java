/*
 * Edit container scene for text-to-image publishing that serves as its own API component and holds
 * the observable state the edit UI reads. On construction it gets the edit model through a
 * property delegate from the DI container and adds the child edit scene under a fixed tag. It then
 * creates live data holders for text validity, word count, geo state and loading visibility. Text
 * input updates the model's text and refreshes validity and word count, while the save and publish
 * flags are plain fields rather than observables.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditScene4 extends BaseComponent2 implements DiContainerOwner, TextToImageEditContainerApiComponent {
    public final DiContainer diContainer;
    public final SceneHost6 sceneHost;
    public final int sceneId;

    public static final int STABLE_FLAGS = 8;
    public final TextToImageEditContainerApiComponent apiComponent;

    public final PropertyDelegate modelDelegate;

    public final MutableLiveData<Boolean> textValid;
    public final MutableLiveData<Integer> wordCount;
    public final MutableLiveData<ToggleState7> geoState;
    public final MutableLiveData<Boolean> loadingVisible;

    public boolean saveEnabled;
    public boolean publishEnabled;
    /**
     * Reads the model through the delegate on each call, and the delegate is assigned in the
     * constructor.
     */
    private final VideoPublishEditModel getModel() {
        return (VideoPublishEditModel) modelDelegate.getValue(this, delegatedProperties[0]);
    }
    @Override
    public LiveData<Boolean> observeLoadingVisible() {
        return loadingVisible;
    }
    @Override
    public boolean isPublishEnabled() {
        return publishEnabled;
    }
    @Override
    public LiveData<Integer> observeWordCount() {
        return wordCount;
    }
    @Override
    public LiveData<ToggleState7> observeGeoState() {
        return geoState;
    }
    @Override
    public boolean isSaveEnabled() {
        return saveEnabled;
    }
    public TextToImageEditContainerApiComponent getSelfApiComponent() {
        return apiComponent;
    }
    @Override
    public ApiComponent getApiComponent() {
        return apiComponent;
    }
    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }
    @Override
    public void startPublishFlow() {
        // Only records an event with the edit model and its creation id; no other publish work
        // happens here.
        ServiceLocator30.getInstance().getEventTracker().sendEventV1Full(getModel(), getModel().getCreationId(), 5, null, null);
    }
    @Override
    public LiveData<Boolean> observeTextValid() {
        return textValid;
    }
    @Override
    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }
    @Override
    public void setLoadingVisible(boolean visible) {
        loadingVisible.setValue(visible);
    }
    @Override
    public void setPublishEnabled(boolean publishEnabled) {
        this.publishEnabled = publishEnabled;
    }
    @Override
    public void setGeoState(boolean enabled, boolean attached) {
        geoState.setValue(new ToggleState7(enabled, attached));
    }
    @Override
    public void updateTextInput(String text, boolean isInitial) {
        // Initial text loads leave the publish flag alone, any later edit turns it on, and nothing
        // here turns it off.
        if (!isInitial) {
            setPublishEnabled(true);
        }
        getModel().creativeModel.text2ImageModel.text = text;
        // Null or empty text is invalid.
        textValid.setValue(text != null && StringParser.isNotEmpty(text));
        // Word count is the character length, so "hello world" gives 11 and null gives 0.
        wordCount.setValue(text != null ? Integer.valueOf(text.length()) : Integer.valueOf(0));
    }
    public PublishEditScene4(DiContainer diContainer, SceneHost6 sceneHost, int sceneId) {
        this.diContainer = diContainer;
        this.sceneHost = sceneHost;
        this.sceneId = sceneId;
        this.apiComponent = this;
        this.modelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
        // The child scene is added before the live data holders exist, so they are still null
        // while it is being added.
        sceneHost.add(sceneId, new TextToImageEditScene2(getDiContainer()), "TTIEditContainerScene");
        // These holders have no value until the first setter call.
        this.textValid = new MutableLiveData<>();
        this.wordCount = new MutableLiveData<>();
        this.geoState = new MutableLiveData<>();
        this.loadingVisible = new MutableLiveData<>();
    }
    public static final DelegatedProperty<Object>[] delegatedProperties;
    static {
        DelegatedProperty[] array;
        array = new DelegatedProperty[1];
        // Describes the model property so the delegate can be queried by reference, and entry 0 is
        // the one getModel reads.
        array[0] = new DelegatedPropertyReference(PublishEditScene4.class, "model", "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        delegatedProperties = array;
    }
}
