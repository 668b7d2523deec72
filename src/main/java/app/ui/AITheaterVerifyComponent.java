/*
 * Sends analytics events for the AI theater face and sound verification page. Each event callback
 * of AITheaterVerifyView builds an EventParams, fills it and sends one named event through
 * EventTracker. The event model, profile repository and record/upload API come from DI-container
 * property delegates, read through the DELEGATES descriptors. addCommonParams adds the creation
 * id, cameo and filter status, retake count and page context to every event, and addUploadParams
 * adds upload progress and wait time to the exit, wait, minimize, retake and stop-upload events.
 * One SegmentStats instance, exposed through getVerifyState, supplies the stage for the close
 * event and the wait start for wait and cost times.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel;

public final class AITheaterVerifyComponent extends BaseComponent implements AITheaterVerifyView, DiContainerOwner {
   /**
    * Descriptors for the delegated properties: index 0 is the event model, 1 the profile
    * repository and 2 the record/upload API, matching the indices the getters pass.
    */
   public static final DelegatedProperty<Object>[] DELEGATES;
   public static final int STABILITY;
   public final DiContainer diContainer;
   /**
    * All three delegates are created from the DI container in the constructor; each private getter
    * reads its value with the matching DELEGATES descriptor.
    */
   public final PropertyDelegate profileEventModelDelegate;
   public final PropertyDelegate profileRecordApiDelegate;
   public final PropertyDelegate profileRepositoryDelegate;
   /**
    * Epoch milliseconds of construction or of the latest close click; only elapsedSinceLastTick
    * reads and advances it.
    */
   public long lastTickMillis;
   /**
    * One instance for the component's whole life. getVerifyState hands out this same object, so
    * fields set through it are what stageName and the wait-time calculations read.
    */
   public final SegmentStats segmentStats;

   private final AITheaterProfileEventModel getProfileEventModel() {
      return (AITheaterProfileEventModel)this.profileEventModelDelegate.getValue(this, DELEGATES[0]);
   }

   private final ProfileRecordUploadApi getProfileRecordApi() {
      return (ProfileRecordUploadApi)this.profileRecordApiDelegate.getValue(this, DELEGATES[2]);
   }

   private final ProfileRepository getProfileRepository() {
      return (ProfileRepository)this.profileRepositoryDelegate.getValue(this, DELEGATES[1]);
   }

   /**
    * A component created at 10,000 whose close button is clicked at 16,000 gets 6,000, and the
    * tick moves to 16,000.
    */
   private final long elapsedSinceLastTick() {
      long now = System.currentTimeMillis();
      long lastTick = this.lastTickMillis;
      long elapsed = now - lastTick;
      this.lastTickMillis = now;
      return elapsed;
   }

   // -1 when the upload failed, 0 when no upload is running.
   private final int getUploadProgressPercent() {
      // The same filter state value is used here as upload status: an UploadingState returns its
      // own percent, so a value of 40 gives 40.
      FilterState state = (FilterState)this.getProfileRecordApi().getFilterState().getValue();
      if(state instanceof UploadingState) {
         return ((UploadingState)state).progressPercent;
      } else {
         return state instanceof UploadFailed?-1:0;
      }
   }

   public AITheaterVerifyView getVerifyView() {
      return this;
   }

   @Override
   public void onCloseVerifyPageClick() {
      // The stage is read before any parameters are built; stageName gives the mapping to a name.
      String leaveStage = this.stageName(this.getVerifyState().stage);
      EventParams params = new EventParams();
      this.addCommonParams(params);
      // stay_time covers the span since construction or since the previous close click.
      long stayTime = this.elapsedSinceLastTick();
      params.putLong(stayTime, "stay_time");
      params.putString("leave_stage", leaveStage);
      EventTracker.track("ttcrt_aitheater_close_verify_page_button_click", params.params);
   }

   @Override
   public void onExitClick() {
      // The exit, keep-wait, minimize, not-retake, retake pop-up, retake click and stop-upload
      // events all carry both the common and the upload parameters.
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_exit_button_click", params.params);
   }

   @Override
   public void onFaceSoundVerifyBegin(int verifyType) {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      params.putInt(verifyType, "verify_type");
      EventTracker.track("ttcrt_aitheater_face_sound_verify_begin", params.params);
   }

   @Override
   public void onFaceSoundVerifyPageShow() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      EventTracker.track("ttcrt_aitheater_face_sound_verify_page", params.params);
   }

   @Override
   public void onFaceSoundVerifyResult(int verifyType, int verifyTurns, String resultType, String resultCode, long costTime) {
      // Here cost_time is supplied by the caller, unlike the minimize result, which derives it
      // from SegmentStats.
      EventParams params = new EventParams();
      this.addCommonParams(params);
      params.putInt(verifyType, "verify_type");
      params.putInt(verifyTurns, "verify_turns");
      params.putString("result_type", resultType);
      params.putString("result_code", resultCode);
      params.putLong(costTime, "cost_time");
      EventTracker.track("ttcrt_aitheater_face_sound_verify_result", params.params);
   }

   @Override
   public void onKeepWaitClick() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_keep_wait_button_click", params.params);
   }

   @Override
   public void onMinimizeVerifyClick() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_minimize_verify_button_click", params.params);
   }

   @Override
   public void onMinimizeVerifyResult(String resultType, String resultCode) {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      params.putString("result_type", resultType);
      params.putString("result_code", resultCode);
      SegmentStats stats = this.getVerifyState();
      // Measured from the same shared wait start that addUploadParams uses for wait_time; a wait
      // start of 5,000 and a current time of 8,000 give 3,000.
      long costTime = System.currentTimeMillis() - stats.waitStartMillis;
      params.putLong(costTime, "cost_time");
      EventTracker.track("ttcrt_aitheater_minimize_verify_result", params.params);
   }

   @Override
   public void onNotRetakeClick() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_not_retake_button_click", params.params);
   }

   @Override
   public void onRetakePopShow() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_retake_pop_show", params.params);
   }

   @Override
   public void onRetakeVerifyClick(String retakeSceneName) {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      // retake_scene_name is added between the common parameters and the upload parameters.
      params.putString("retake_scene_name", retakeSceneName);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_retake_verify_button_click", params.params);
   }

   @Override
   public void onStopUploadPopShow() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      this.addUploadParams(params);
      EventTracker.track("ttcrt_aitheater_stop_upload_pop_show", params.params);
   }

   @Override
   public void onContinueClick(int castWithLimit) {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      // This is the same event name that the intro page's continue click sends; here it also
      // carries the caller's cast_with_limit value.
      params.putInt(castWithLimit, "cast_with_limit");
      EventTracker.track("ttcrt_aitheater_continue_button_click", params.params);
   }

   @Override
   public ComponentMarker getApiComponent() {
      // Returns the component itself as its API object, the same object that getVerifyView gives.
      this.getVerifyView();
      return this;
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   @Override
   public SegmentStats getVerifyState() {
      return this.segmentStats;
   }

   public AITheaterVerifyComponent(DiContainer diContainer) {
      super();
      this.diContainer = diContainer;
      this.profileEventModelDelegate = DiProvider.provide(this.getDiContainer(), AITheaterProfileEventModel.class, null);
      this.profileRepositoryDelegate = DiProvider.provide(this.getDiContainer(), ProfileRepository.class, null);
      this.profileRecordApiDelegate = DiProvider.provide(this.getDiContainer(), ProfileRecordUploadApi.class, null);
      this.segmentStats = new SegmentStats();
      // The tick starts at construction, so the first close click's stay_time counts from when the
      // component was built.
      this.lastTickMillis = System.currentTimeMillis();
   }

   /**
    * Fills params in place and returns it. has_cameo is 2 for CameoLinked, 1 for
    * CameoAvailableState and 0 otherwise. has_filter is 1 only when the current filter state value
    * is a SelectedFilter.
    */
   private final EventParams addCommonParams(EventParams params) {
      params.putString("cameo_creation_id", this.getProfileEventModel().cameoCreationId);
      CameoStateListener cameoState = this.getProfileRepository().getCameoState();
      byte hasCameo;
      if(cameoState instanceof CameoLinked) {
         hasCameo = 2;
      } else if(cameoState instanceof CameoAvailableState) {
         hasCameo = 1;
      } else {
         hasCameo = 0;
      }

      params.putInt(hasCameo, "has_cameo");
      byte hasFilter;
      if(this.getProfileRecordApi().getFilterState().getValue() instanceof SelectedFilter) {
         hasFilter = 1;
      } else {
         hasFilter = 0;
      }

      params.putInt(hasFilter, "has_filter");
      params.putCount(this.getProfileRepository().getRetakeInfo().getRetakeCnt(), "retake_cnt");
      params.putString("referpage_name", this.getProfileEventModel().prepageName);
      String sceneName = this.getProfileEventModel().sceneName;
      // scene_name is left out when it is null or empty rather than sent blank.
      if(sceneName != null && sceneName.length() > 0) {
         params.putString("scene_name", sceneName);
      }

      String key = "recall_way";
      params.putString(key, this.getProfileEventModel().recallWay);
      params.putString("shoot_way", this.getProfileEventModel().shootWay);
      return params;
   }

   /**
    * Reads the upload percent and the current time again on every call, so two events a second
    * apart report wait_time values about 1,000 apart.
    */
   private final EventParams addUploadParams(EventParams params) {
      int progress = this.getUploadProgressPercent();
      params.putInt(progress, "upload_progress_percent");
      SegmentStats stats = this.getVerifyState();
      long waitTime = System.currentTimeMillis() - stats.waitStartMillis;
      params.putLong(waitTime, "wait_time");
      return params;
   }

   /**
    * Maps 0 to just_enter, 1 to sound and 2 to left_face; every other value, negatives included,
    * maps to right_face, so a stage of 3 or -1 gives right_face.
    */
   private final String stageName(int stage) {
      String name;
      if(stage != 0) {
         if(stage != 1) {
            if(stage != 2) {
               name = "right_face";
            } else {
               name = "left_face";
            }
         } else {
            name = "sound";
         }
      } else {
         name = "just_enter";
      }

      return name;
   }

   static {
      // Builds the three descriptors in the index order that the getters use. The strings give
      // each property's name and its getter signature.
      DelegatedProperty[] delegates = new DelegatedProperty[3];
      DelegatedProperty delegate = new DelegatedPropertyRef(AITheaterVerifyComponent.class, "profileEventModel", "getProfileEventModel()Lcom/ss/android/ugc/aweme/theater/common/AITheaterProfileEventModel;", 0);
      ReflectionSupport reflection = ReflectionSupportHolder.instance;
      reflection.getClass();
      delegates[0] = delegate;
      delegate = new DelegatedPropertyRef(AITheaterVerifyComponent.class, "profileRepository", "getProfileRepository()Lcom/ss/android/ugc/aweme/theater/service/AITheaterProfileRepository;", 0);
      reflection.getClass();
      delegates[1] = delegate;
      delegate = new DelegatedPropertyRef(AITheaterVerifyComponent.class, "profileRecordApi", "getProfileRecordApi()Lcom/ss/android/ugc/aweme/theater/record/api/ProfileRecordRecordControlApi;", 0);
      reflection.getClass();
      delegates[2] = delegate;
      DELEGATES = delegates;
      STABILITY = 8;
   }
}
