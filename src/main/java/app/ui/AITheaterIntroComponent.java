/*
 * Sends analytics events for the AI theater intro page by implementing the ResultPageActions
 * callbacks, each of which builds an EventParams and passes it to EventTracker under a fixed event
 * name. The profile repository and intro parameters come from property delegates created from the
 * DI container in the constructor, and are read through the DELEGATES descriptors. Page events
 * carry the shared set from addCommonParams: creation id, cameo status, retake count, referral
 * page, recall way and shoot way. Camera and microphone permission events carry only the creation
 * id. onStart records a start time and arms a one-shot leave report, which onStop or an explicit
 * reportLeave uses up by sending the time spent on the page.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel;
import com.ss.android.ugc.aweme.theater.profile.intro.AITheaterIntroParams;

public final class AITheaterIntroComponent extends BaseComponent implements ResultPageActions, DiContainerOwner {
   /**
    * Property descriptors built in the static block: index 0 is used to read the profile
    * repository and index 1 to read the intro parameters.
    */
   public static final DelegatedProperty<Object>[] DELEGATES;
   public static final int STABILITY;
   public final DiContainer diContainer;
   /**
    * Both delegates come from the DI container in the constructor; each private getter reads its
    * value with the matching DELEGATES descriptor.
    */
   public final PropertyDelegate profileRepoDelegate;
   public final PropertyDelegate introParamsDelegate;
   /**
    * Epoch milliseconds of the latest onStart or leave report; elapsedSinceLastTick measures from
    * this value and then moves it to the current time.
    */
   public long lastTickMillis;
   /**
    * True while a leave report may still be sent: the constructor and onStart set it, and
    * reportLeave clears it.
    */
   public boolean leaveReportPending;

   private final ProfileRepository profileRepository() {
      return (ProfileRepository)this.profileRepoDelegate.getValue(this, DELEGATES[0]);
   }

   /**
    * Sends the page creation event with the common parameters. scene_name is added only when the
    * model's scene name is non-null and non-empty, so an empty name is left out rather than sent
    * blank.
    */
   private final void reportCreate() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      String sceneName = this.introParams().profileEventModel.sceneName;
      if(sceneName != null && sceneName.length() != 0) {
         params.putString("scene_name", this.introParams().profileEventModel.sceneName);
      }

      EventTracker.track("ttcrt_create_aiself_intro_page", params.params);
   }

   /**
    * Returns the milliseconds since lastTickMillis and resets it to now, so two calls in a row
    * measure separate spans; a start at 1,000 and a call at 4,500 returns 3,500.
    */
   private final long elapsedSinceLastTick() {
      long now = System.currentTimeMillis();
      long elapsed = now - this.lastTickMillis;
      this.lastTickMillis = now;
      return elapsed;
   }

   private final AITheaterIntroParams introParams() {
      return (AITheaterIntroParams)this.introParamsDelegate.getValue(this, DELEGATES[1]);
   }

   public ResultPageActions asResultPage() {
      return this;
   }

   @Override
   public void onCameraAccessPopShow() {
      this.reportEvent("ttcrt_aitheater_get_camera_access_pop_show");
   }

   @Override
   public void onCameraAccessCancelClick() {
      this.reportEvent("ttcrt_aitheater_get_camera_access_cancel_click");
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.reportCreate();
   }

   @Override
   public void onCameraAccessConfirmClick() {
      this.reportEvent("ttcrt_aitheater_get_camera_access_confirm_click");
   }

   @Override
   public void onMicAccessCancelClick() {
      this.reportEvent("ttcrt_aitheater_get_mic_access_cancel_click");
   }

   @Override
   public void onPrivacyPolicyClick() {
      // The privacy policy and learn-more clicks carry the common parameters but no scene_name,
      // unlike the create, continue and leave events.
      EventParams params = new EventParams();
      this.addCommonParams(params);
      EventTracker.track("ttcrt_create_aiself_intro_privacy_policy_click", params.params);
   }

   // Reports leaving the intro page at most once per start.
   @Override
   public void reportLeave(String leaveWay) {
      if(!this.leaveReportPending) {
         return;
      }

      this.leaveReportPending = false;
      EventParams params = new EventParams();
      this.addCommonParams(params);
      String sceneName = this.introParams().profileEventModel.sceneName;
      if(sceneName != null && sceneName.length() != 0) {
         params.putString("scene_name", this.introParams().profileEventModel.sceneName);
      }

      // Reading the elapsed time also moves lastTickMillis, so stay_time is measured from the
      // latest onStart.
      long stayTime = this.elapsedSinceLastTick();
      // The numeric put methods take the value first and the key second, which is the reverse of
      // putString.
      params.putLong(stayTime, "stay_time");
      params.putString("leave_way", leaveWay);
      EventTracker.track("ttcrt_leave_create_aiself_intro_click", params.params);
   }

   @Override
   public void onMicAccessConfirmClick() {
      this.reportEvent("ttcrt_aitheater_get_mic_access_confirm_click");
   }

   @Override
   public void onCameraAccessSuccess() {
      this.reportEvent("ttcrt_aitheater_get_camera_access_sucess");
   }

   @Override
   public void onLearnMoreClick() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      EventTracker.track("ttcrt_create_aiself_intro_learn_more_click", params.params);
   }

   @Override
   public void onMicAccessSuccess() {
      this.reportEvent("ttcrt_aitheater_get_mic_access_sucess");
   }

   @Override
   public void onMicAccessPopShow() {
      this.reportEvent("ttcrt_aitheater_get_mic_access_pop_show");
   }

   @Override
   public void onStart() {
      super.onStart();
      // Restarting the clock and re-arming the flag lets each visible period send one leave report
      // with its own stay time.
      this.lastTickMillis = System.currentTimeMillis();
      this.leaveReportPending = true;
   }

   @Override
   public void onStop() {
      super.onStop();
      // Sends leave_way app_leave, unless reportLeave has already run since the latest onStart.
      this.reportLeave("app_leave");
   }

   @Override
   public void onContinueClick() {
      EventParams params = new EventParams();
      this.addCommonParams(params);
      String sceneName = this.introParams().profileEventModel.sceneName;
      if(sceneName != null && sceneName.length() != 0) {
         params.putString("scene_name", this.introParams().profileEventModel.sceneName);
      }

      EventTracker.track("ttcrt_aitheater_continue_button_click", params.params);
   }

   @Override
   public ComponentMarker getApiComponent() {
      // Returns the component itself as its API object, the same object that asResultPage gives.
      this.asResultPage();
      return this;
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   public AITheaterIntroComponent(DiContainer diContainer) {
      super();
      this.diContainer = diContainer;
      this.profileRepoDelegate = DiProvider.provide(this.getDiContainer(), ProfileRepository.class, null);
      this.introParamsDelegate = DiProvider.provide(this.getDiContainer(), AITheaterIntroParams.class, null);
      // The leave report is armed before the first onStart as well.
      this.leaveReportPending = true;
   }

   /**
    * The permission pop-up and click events use this lighter path: only cameo_creation_id is
    * attached, with none of the common parameters.
    */
   private final void reportEvent(String eventName) {
      EventParams params = new EventParams();
      params.putString("cameo_creation_id", this.introParams().profileEventModel.cameoCreationId);
      EventTracker.track(eventName, params.params);
   }

   /**
    * Fills params in place and returns the same object. has_cameo is 2 for a CameoLinked state, 1
    * for a CameoAvailableState and 0 for anything else, including null, because instanceof is
    * false for null. The checks run in this order, so the first match wins.
    */
   private final EventParams addCommonParams(EventParams params) {
      AITheaterProfileEventModel eventModel = this.introParams().profileEventModel;
      params.putString("cameo_creation_id", eventModel.cameoCreationId);
      CameoStateListener cameoState = this.profileRepository().getCameoState();
      byte hasCameo;
      if(cameoState instanceof CameoLinked) {
         hasCameo = 2;
      } else if(cameoState instanceof CameoAvailableState) {
         hasCameo = 1;
      } else {
         hasCameo = 0;
      }

      String key = "has_cameo";
      params.putInt(hasCameo, key);
      // The retake count is read from the repository again for each event, not cached.
      params.putCount(this.profileRepository().getRetakeInfo().getRetakeCnt(), "retake_cnt");
      params.putString("referpage_name", eventModel.prepageName);
      params.putString("recall_way", eventModel.recallWay);
      params.putString("shoot_way", eventModel.shootWay);
      return params;
   }

   static {
      // Builds the two descriptors in the index order that the getters use. The strings give each
      // property's name and its getter signature.
      DelegatedProperty[] delegates = new DelegatedProperty[2];
      DelegatedProperty delegate = new DelegatedPropertyRef(AITheaterIntroComponent.class, "profileRepo", "getProfileRepo()Lcom/ss/android/ugc/aweme/theater/service/AITheaterProfileRepository;", 0);
      ReflectionSupport reflection = ReflectionSupportHolder.instance;
      reflection.getClass();
      delegates[0] = delegate;
      delegate = new DelegatedPropertyRef(AITheaterIntroComponent.class, "introParams", "getIntroParams()Lcom/ss/android/ugc/aweme/theater/profile/intro/AITheaterIntroParams;", 0);
      reflection.getClass();
      delegates[1] = delegate;
      DELEGATES = delegates;
      STABILITY = 8;
   }
}
