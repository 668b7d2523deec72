/*
 * Holds the editor's shared state as a set of public holder fields, each created with null, some
 * with a second field typed as LiveDataSourceAdapter that refers to the same object. Each setX
 * method passes its value to one holder through LJII, and the matching getX method returns that
 * same holder. Whatever reads a getter's holder therefore reads the object the paired setter
 * writes to. The setter and getter names do not always share a word, so pairings have to be traced
 * by field rather than by name. A separate MutableEvent carries the UI enabled flag.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.g0;

public final class EditorLiveDataHub extends BaseComponent implements EditorLiveDataApi {

    /**
     * Written by setEditorEvents; panelLive below is the same object and is what getEventsLiveData
     * returns.
     */
    public final g0<EditorEventsContract>                                 panelObservable = new g0<EditorEventsContract>(null);
    public final LiveDataSourceAdapter<EditorEventsContract>              panelLive = panelObservable;
    /**
     * Written by setPlayerState and returned directly, with no alias field, by
     * getPlayerStateLiveData.
     */
    public final g0<EffectPanelPresenter>                                 presenterObservable = new g0<EffectPanelPresenter>(null);
    /**
     * Written by setMusic and returned by getMusicLiveData.
     */
    public final g0<EditMenuPresenter>                                    editMenuObservable = new g0<EditMenuPresenter>(null);
    /**
     * Written by setStickerState and returned by getStickerLiveData.
     */
    public final g0<EditStickerApi>                                       editStickerObservable = new g0<EditStickerApi>(null);
    /**
     * Written by setPlayerModel; throttleLive aliases it for getPlayerLiveData.
     */
    public final g0<Throttle>                                             throttleObservable = new g0<Throttle>(null);
    public final LiveDataSourceAdapter<Throttle>                          throttleLive = throttleObservable;
    /**
     * Written by setEditModelState and returned by getEditModelLiveData.
     */
    public final g0<EditorPanelState>                                     stateObservable = new g0<EditorPanelState>(null);
    /**
     * Written by setTextState and returned by getTextStateLiveData.
     */
    public final g0<AdjustPanelState>                                     adjustPanelObservable = new g0<AdjustPanelState>(null);
    /**
     * Written by setPanelState; getFilterLiveData returns it through filterTabViewLive.
     */
    public final g0<FilterTabView>                                        filterTabViewObservable = new g0<FilterTabView>(null);
    public final LiveDataSourceAdapter<FilterTabView>                     filterTabViewLive = filterTabViewObservable;
    /**
     * Written by setBeatState; getBeatLiveData returns it through beatDataLive.
     */
    public final g0<BeatViewBinding>                                      beatDataObservable = new g0<BeatViewBinding>(null);
    public final LiveDataSourceAdapter<BeatViewBinding>                   beatDataLive = beatDataObservable;
    /**
     * Written by setTransition; getTransitionLiveData returns it through transitionDataLive.
     */
    public final g0<TransitionData>                                       transitionDataObservable = new g0<TransitionData>(null);
    public final LiveDataSourceAdapter<TransitionData>                    transitionDataLive = transitionDataObservable;
    /**
     * Holds an AudioService, written by setTextModel and read through getTextLiveData via
     * audioServiceLive.
     */
    public final g0<AudioService>                                         audioServiceObservable = new g0<AudioService>(null);
    public final LiveDataSourceAdapter<AudioService>                      audioServiceLive = audioServiceObservable;
    /**
     * Written by setPageContract and read through getEditorPageLiveDataContract, which is a
     * different holder from getEditorPageLiveData.
     */
    public final g0<EditorPageContract>                                   editorPageObservable = new g0<EditorPageContract>(null);
    public final LiveDataSourceAdapter<EditorPageContract>                editorPageLive = editorPageObservable;
    /**
     * Holds a CaptionEditorView, written by setSomeState and returned by getEditorPageLiveData.
     */
    public final g0<CaptionEditorView>                                    editorPageLiveDataAdapter = new g0<CaptionEditorView>(null);
    /**
     * Holds a TextStickerController, written by setFilterState; textLive aliases it for
     * getCaptionLiveData.
     */
    public final g0<TextStickerController>                                captionLiveDataAdapter = new g0<TextStickerController>(null);
    public final LiveDataSourceAdapter<TextStickerController>             textLive = captionLiveDataAdapter;
    /**
     * Written by setIntent; intentLive aliases it for getIntentLiveData.
     */
    public final g0<ApiComponentHost>                                     intentLiveDataAdapter = new g0<ApiComponentHost>(null);
    public final LiveDataSourceAdapter<ApiComponentHost>                  intentLive = intentLiveDataAdapter;
    /**
     * Not one of the holders above: setUiEnabled sets its value, and getEnableLiveData and
     * getLoadingLive both return this same event.
     */
    public final MutableEvent<Boolean>             enableObservable = new MutableEvent<Boolean>();
    public static final int    DEFAULT_LIMIT = 8;
    @Override
    public void setUiEnabled(boolean enabled) {
        enableObservable.setValue(enabled);
    }
    @Override
    public LiveEvent getEnableLiveData() {
        return enableObservable;
    }
    /**
     * Calls asHost, which only returns this, and then returns this hub itself as the component.
     */
    @Override
    public ComponentMarker getApiComponent() {
        asHost();
        return this;
    }
    @Override
    public LiveDataSourceAdapter<BeatViewBinding> getBeatLiveData() {
        return beatDataLive;
    }
    @Override
    public LiveDataSourceAdapter<EditorEventsContract> getEventsLiveData() {
        return panelLive;
    }
    @Override
    public LiveDataSourceAdapter<EditorPanelState> getEditModelLiveData() {
        return stateObservable;
    }
    @Override
    public LiveDataSourceAdapter<EditStickerApi> getStickerLiveData() {
        return editStickerObservable;
    }
    @Override
    public LiveDataSourceAdapter<TextStickerController> getCaptionLiveData() {
        return textLive;
    }
    @Override
    public LiveDataSourceAdapter<EditorPageContract> getEditorPageLiveDataContract() {
        return editorPageLive;
    }
    @Override
    public LiveDataSourceAdapter<TransitionData> getTransitionLiveData() {
        return transitionDataLive;
    }
    @Override
    public LiveDataSourceAdapter<EditMenuPresenter> getMusicLiveData() {
        return editMenuObservable;
    }
    @Override
    public LiveDataSourceAdapter<CaptionEditorView> getEditorPageLiveData() {
        return editorPageLiveDataAdapter;
    }
    @Override
    public LiveDataSourceAdapter<AudioService> getTextLiveData() {
        return audioServiceLive;
    }
    @Override
    public LiveDataSourceAdapter<ApiComponentHost> getIntentLiveData() {
        return intentLive;
    }
    @Override
    public LiveDataSourceAdapter<AdjustPanelState> getTextStateLiveData() {
        return adjustPanelObservable;
    }
    @Override
    public void setSomeState(CaptionEditorView view) {
        editorPageLiveDataAdapter.LJII(view);
    }
    @Override
    public void setTextModel(AudioService service) {
        audioServiceObservable.LJII(service);
    }
    @Override
    public void setPageContract(EditorPageContract contract) {
        editorPageObservable.LJII(contract);
    }
    @Override
    public void setStickerState(EditStickerApi api) {
        editStickerObservable.LJII(api);
    }
    public EditorLiveDataApi asHost() {
        return this;
    }
    @Override
    public void setTransition(TransitionData data) {
        transitionDataObservable.LJII(data);
    }
    public MutableEvent<Boolean> getLoadingLive() {
        return enableObservable;
    }
    @Override
    public void setBeatState(BeatViewBinding binding) {
        beatDataObservable.LJII(binding);
    }
    @Override
    public void setFilterState(TextStickerController controller) {
        captionLiveDataAdapter.LJII(controller);
    }
    @Override
    public void setPanelState(FilterTabView view) {
        filterTabViewObservable.LJII(view);
    }
    @Override
    public void setEditorEvents(EditorEventsContract events) {
        panelObservable.LJII(events);
    }
    @Override
    public void setMusic(EditMenuPresenter presenter) {
        editMenuObservable.LJII(presenter);
    }
    @Override
    public LiveDataSourceAdapter<EffectPanelPresenter> getPlayerStateLiveData() {
        return presenterObservable;
    }
    @Override
    public LiveDataSourceAdapter<Throttle> getPlayerLiveData() {
        return throttleLive;
    }
    @Override
    public LiveDataSourceAdapter<FilterTabView> getFilterLiveData() {
        return filterTabViewLive;
    }
    @Override
    public void setPlayerState(EffectPanelPresenter presenter) {
        presenterObservable.LJII(presenter);
    }
    @Override
    public void setTextState(AdjustPanelState state) {
        adjustPanelObservable.LJII(state);
    }
    @Override
    public void setEditModelState(EditorPanelState state) {
        stateObservable.LJII(state);
    }
    @Override
    public void setPlayerModel(Throttle throttle) {
        throttleObservable.LJII(throttle);
    }
    @Override
    public void setIntent(ApiComponentHost host) {
        intentLiveDataAdapter.LJII(host);
    }
}
