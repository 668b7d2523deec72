/*
 * Component registry with one observable slot per editor sub-component. Each slot pairs a getter
 * returning a LiveDataSourceAdapter, or for the enable flag a LiveEvent, with a setter taking the
 * same type. Setter and getter names often differ, so match them by type.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface EditorComponentsHolder extends ComponentMarker {
    LiveDataSourceAdapter<StickerPanelView2> getBeatLiveData();

    void setBeatState(StickerPanelView2 api);

    LiveDataSourceAdapter<EditorPageContract> getEditorPageLiveData();

    void setPageContract(EditorPageContract editorPage);

    LiveDataSourceAdapter<EditorEventsContract> getEventsLiveData();

    void setEditorEvents(EditorEventsContract editorEvents2);

    LiveDataSourceAdapter<ApiComponentHost> getIntentLiveData();

    void setIntent(ApiComponentHost intent);

    /**
     * Holds StickerManager2, the type setPanelState takes.
     */
    LiveDataSourceAdapter<StickerManager2> getFilterLiveData();

    void setPanelState(StickerManager2 api);

    /**
     * Holds ToolbarControl, the type setEditModelState takes.
     */
    LiveDataSourceAdapter<ToolbarControl> getEditModelLiveData();

    LiveDataSourceAdapter<CaptionEditorView> getEditorPageLiveData2();

    void setSomeState(CaptionEditorView view);

    LiveDataSourceAdapter<EditStickerApi> getStickerLiveData();

    void setStickerState(EditStickerApi api);

    LiveDataSourceAdapter<StickerEditContract> getTextStateLiveData();

    void setTextState(StickerEditContract mMultiTextStickerView);

    LiveDataSourceAdapter<EffectPanelPresenter> getPlayerStateLiveData();

    void setPlayerState(EffectPanelPresenter a1);

    void setEditModelState(ToolbarControl editModel);


    /**
     * Takes TextStickerController, the type getCaptionLiveData exposes, not a filter type.
     */
    void setFilterState(TextStickerController mTextStickerApi);

    LiveDataSourceAdapter<Throttle> getPlayerLiveData();

    void setPlayerModel(Throttle playFSM);

    /**
     * Takes ClipState, the type getTextLiveData exposes.
     */
    void setTextModel(ClipState view);

    /**
     * The Boolean stream returned by getEnableLiveData is the only slot of this type.
     */
    void setUiEnabled(boolean enable);

    void setMusic(EditMenuPresenter musicApi);

    LiveDataSourceAdapter<EditMenuPresenter> getMusicLiveData();

    LiveDataSourceAdapter<VideoRecordController> getTransitionLiveData();

    void setTransition(VideoRecordController api);

    LiveDataSourceAdapter<ClipState> getTextLiveData();

    LiveDataSourceAdapter<TextStickerController> getCaptionLiveData();

    LiveEvent<Boolean> getEnableLiveData();

}
