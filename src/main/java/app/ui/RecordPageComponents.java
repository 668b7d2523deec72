/*
 * Contract pairing setters with observable LiveDataSourceAdapter getters for record page
 * collaborators. A setter and its getter often have unrelated names, so match them by the type
 * they carry and not by name.
 */
package app.ui;

import app.beauty.BeautyPanelContract;

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;

/**
 * For example, setSceneListener and getSceneEvent both carry BeautyPanelContract, and
 * setMusicSelection matches getMusicState through RecordLifecycle.
 */
public interface RecordPageComponents extends ComponentMarker {
  void setSceneListener(BeautyPanelContract listener);

  LiveDataSourceAdapter<ShortVideoComponent> getRecordAdapterApi();

  LiveDataSourceAdapter<ActivityComponentState> getMusicEvent();

  /**
   * Carries RecordLifecycle, the same type that getMusicState exposes.
   */
  void setMusicSelection(RecordLifecycle selection);

  void setEffectEvent(EffectEvent event);

  void setCountdownConfig(ExpandablePanel config);

  void setSpeedState(ComponentApi state);

  /**
   * Carries LaunchCallback, the same type that getRecordSpeedEvent exposes.
   */
  void setRecordSpeed(LaunchCallback speed);

  LiveDataSourceAdapter<BottomTabApi> getStickerEvent();

  void setZoomState(RecordControl state);

  LiveDataSourceAdapter<MusicEffectPanel> getFlashState();

  void setEffectState(ArtistAccess state);

  LiveDataSourceAdapter<BeautyPanelContract> getSceneEvent();

  LiveDataSourceAdapter<RecordLifecycle> getMusicState();

  /**
   * Carries EffectListView, the same type that getShootEvent exposes, and not the type of
   * getFaceState.
   */
  void setFaceState(EffectListView state);

  LiveDataSourceAdapter<StoryToolbarApi> getFilterState();

  void setCameraEvent(FilterPanelComponent2 event);

  LiveDataSourceAdapter<RecordPageView> getSpeedEvent();

  LiveDataSourceAdapter<EffectEvent> getEffectEvent();

  LiveDataSourceAdapter<ArtistAccess> getEffectState();

  void setSpeedEvent(RecordPageView event);

  LiveDataSourceAdapter<ComponentApi> getSpeedState();

  void setEffectSelection(ChooseMusicApi2 selection);

  void setPreviewState(ToolbarView2 state);

  void setBeautyEvent(MusicEffectPanel event);

  LiveDataSourceAdapter<TabSwitchController> getFaceState();

  /**
   * Carries ShortVideoComponent, the same type that getRecordAdapterApi exposes.
   */
  void setSceneEvent(ShortVideoComponent event);

  LiveDataSourceAdapter<VideoPublishEditView2> getTimerState();

  /**
   * Carries StoryToolbarApi, the same type that getFilterState exposes.
   */
  void setRecordActivity(StoryToolbarApi storyToolbarApi);

  void setStickerState(BottomTabApi state);

  LiveDataSourceAdapter<StickerManagerView> getBeautyStateEvent();

  void setTimerConfig(RecordToolbarView config);

  LiveDataSourceAdapter<FlashApi> getTimerEvent();

  /**
   * setCountdownEvent is overloaded for CountdownEvent and CountdownHandler, so an untyped null
   * argument will not compile, and the two overloads match different getters: getShootState and
   * getZoomEvent.
   */
  void setCountdownEvent(CountdownEvent event);

  LiveDataSourceAdapter<RecordToolbarView> getTimerConfig();

  LiveDataSourceAdapter<ExpandablePanel> getCountdownConfig();

  void setPreviewEvent(DuetViewModel event);

  void setBeautyState(StickerManagerView state);

  /**
   * Carries AiCreateView, the same type that getCameraState exposes.
   */
  void setCameraConfig(AiCreateView config);

  LiveDataSourceAdapter<GreenScreenControl> getFaceEvent();

  LiveDataSourceAdapter<FilterPanelComponent2> getCameraEvent();

  LiveDataSourceAdapter<ToolbarView2> getPreviewState();

  LiveDataSourceAdapter<LaunchCallback> getRecordSpeedEvent();

  void setFaceEvent(GreenScreenControl event);

  void setCountdownEvent(CountdownHandler event);

  /**
   * Carries TabSwitchController, the same type that getFaceState exposes.
   */
  void setFlashMode(TabSwitchController mode);

  LiveDataSourceAdapter<RecordControl> getZoomState();

  /**
   * Carries ActivityComponentState, the same type that getMusicEvent exposes.
   */
  void setFilterEvent(ActivityComponentState event);

  LiveDataSourceAdapter<SwipeControl> getSwipeControl();

  LiveDataSourceAdapter<EffectListView> getShootEvent();

  LiveDataSourceAdapter<DuetViewModel> getFilterEvent();

  LiveDataSourceAdapter<CountdownHandler> getZoomEvent();

  LiveDataSourceAdapter<ChooseMusicApi2> getEffectSelection();

  void setSwipeControl(SwipeControl control);

  LiveDataSourceAdapter<CountdownEvent> getShootState();

  void setTimerState(VideoPublishEditView2 state);

  LiveDataSourceAdapter<AiCreateView> getCameraState();

  void setTimerEvent(FlashApi event);
}
