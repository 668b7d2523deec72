/*
 * Scene component that wires the input box to its mention panel. The constructor creates delegates
 * that fetch InputBoxApi and MentionPanelView2 from the DI container, and onCreate subscribes to
 * three input box streams with the scene itself as owner. The static table holds the property
 * references passed to the delegates, index 0 for the input box and index 1 for the panel. The
 * scene also serves as its own API component.
 */
package app.ui;

import X._18oh;
import X._18oo;
import Y.AObserverS201S0100000_14;

public final class InputBoxScene extends BaseComponent2 implements InputBoxSceneApi, ApiComponentOwner {
   /**
    * Property metadata handed to each delegate's getValue; index order must match the two getters
    * below.
    */
   public static final _18oo<Object>[] delegatedProperties;
   public final SceneHost6 sceneContext;
   public final DiContainer diContainer;
   public final InputBoxSceneApi selfApiComponent;
   public final DiPropertyDelegate inputBoxApiDelegate;
   public final DiPropertyDelegate inputMentionPanelApiDelegate;

   static {
      Class owner = InputBoxScene.class;
      _18oo[] properties = new _18oo[2];
      properties[0] = new _18oh(owner, "inputBoxApi", "getInputBoxApi()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/box/api/InputBoxApi;", 0);
      properties[1] = new _18oh(owner, "inputMentionPanelApi", "getInputMentionPanelApi()Lcom/ss/android/ugc/aweme/aiuikit/impl/input/mentionpanel/api/InputMentionPanelApi;", 0);
      delegatedProperties = properties;
   }

   public InputBoxScene(SceneHost6 sceneContext, DiContainer diContainer) {
      this.sceneContext = sceneContext;
      this.diContainer = diContainer;
      // getApiComponent returns this reference, so the scene exposes itself as its API.
      this.selfApiComponent = this;
      // Calls getDiContainer, so diContainer must be assigned before these two lines, as it is
      // above.
      this.inputBoxApiDelegate = DiProvider.provide(this.getDiContainer(), InputBoxApi.class, null);
      this.inputMentionPanelApiDelegate = DiProvider.provide(this.getDiContainer(), MentionPanelView2.class, null);
   }

   private final InputBoxApi getInputBoxApi() {
      return (InputBoxApi)this.inputBoxApiDelegate.getValue(this, delegatedProperties[0]);
   }

   private final void observeInputBoxData() {
      // Each stream gets an observer bound to this scene with a distinct selector, and passing
      // this as owner ties all three subscriptions to the scene's lifecycle.
      this.getInputBoxApi().getMentionDataPairs().observe(this, new AObserverS201S0100000_14(this, 15));
      this.getInputBoxApi().getMentionDataFlow().observe(this, new AObserverS201S0100000_14(this, 16));
      this.getInputBoxApi().getPanelEnabledFlow().observe(this, new AObserverS201S0100000_14(this, 17));
   }

   public final MentionPanelView2 getInputMentionPanelApi() {
      return (MentionPanelView2)this.inputMentionPanelApiDelegate.getValue(this, delegatedProperties[1]);
   }

   @Override
   public ApiComponent getApiComponent() {
      return this.getSelfApiComponent();
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   public InputBoxSceneApi getSelfApiComponent() {
      return this.selfApiComponent;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Runs after the base onCreate, and getInputBoxApi is called once per stream, three times in
      // all.
      this.observeInputBoxData();
   }
}
