/*
 * Turns the preset effects of the edit model's template into effect models and adds them through
 * the effect API. Its four dependencies come from the DI container as property delegates, each
 * read through a getter that passes the matching KProperty from the static properties array.
 * onCreate subscribes to two preview events with this controller as lifecycle owner. applyEffect
 * does the work and does nothing when the template or its preset list is absent.
 */
package app.ui;

import Y.AObjectS229S0100000_15;
import Y.AObserverS202S0100000_15;

import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public final class PresetEffectsController extends BaseComponent2 implements DiContainerOwner, ApiComponentAccessor {
   /**
    * Index order must stay in step with the getters: 0 effect API, 1 edit model, 2 preview API, 3
    * root scene.
    */
   public static final KProperty<Object>[] properties;
   public static final int propertyCount;
   public final DiContainer diContainer;
   public final PropertyDelegate editEffectApiDelegate;
   public final PropertyDelegate editModelDelegate;
   public final PropertyDelegate editPreviewApiDelegate;
   public final PropertyDelegate editRootSceneDelegate;

   static {
      KProperty[] kProperties = new KProperty[4];
      PropertyReference reference = new PropertyReference(PresetEffectsController.class, "editEffectApi", "getEditEffectApi()Lcom/ss/android/ugc/aweme/shortvideo/edit/effect/EditEffectApi;", 0);
      ReflectionFactory factory = Reflection.factory;
      factory.getClass();
      kProperties[0] = reference;
      reference = new PropertyReference(PresetEffectsController.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
      factory.getClass();
      kProperties[1] = reference;
      reference = new PropertyReference(PresetEffectsController.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0);
      factory.getClass();
      kProperties[2] = reference;
      reference = new PropertyReference(PresetEffectsController.class, "editRootScene", "getEditRootScene()Lcom/ss/android/ugc/gamora/editor/rootscene/IEditRootScene;", 0);
      factory.getClass();
      kProperties[3] = reference;
      properties = kProperties;
      propertyCount = 8;
   }

   public PresetEffectsController(DiContainer diContainer) {
      super();
      this.diContainer = diContainer;
      // The effect API and root scene use injectOptional, and applyEffect checks the effect API
      // getter's result for null before use; the other two use inject.
      this.editEffectApiDelegate = DiProvider.injectOptional(this.getDiContainer(), EditEffectApi.class, (String)null);
      this.editModelDelegate = DiProvider.inject(this.getDiContainer(), VideoPublishEditModel.class, (String)null);
      this.editPreviewApiDelegate = DiProvider.inject(this.getDiContainer(), EditPreviewApi2.class, (String)null);
      this.editRootSceneDelegate = DiProvider.injectOptional(this.getDiContainer(), BaseEditFragment.class, (String)null);
   }

   private final EditEffectApi getEditEffectApi() {
      return (EditEffectApi)this.editEffectApiDelegate.getValue(this, properties[0]);
   }

   @Override
   public DiContainer getDiContainer() {
      return this.diContainer;
   }

   public ApiComponentAccessor asApiComponent() {
      return this;
   }

   @Override
   public ComponentMarker getApiComponent() {
      // The asApiComponent result is discarded; the controller itself is returned.
      this.asApiComponent();
      return this;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.getEditPreviewApi().getPreviewEvent().observe(this, new AObjectS229S0100000_15(this, 42));
      this.getEditPreviewApi().getPreviewStateEvent().observe(this, new AObserverS202S0100000_15(this, 35));
   }

   public final void applyEffect() {
      TangramTempModel tangramTempModel = this.getEditModel().creativeModel.tangramTempModel;
      if (tangramTempModel != null) {
         List presetEffects = tangramTempModel.presetEffects;
         if (presetEffects != null) {
            ArrayList<EffectModel> models = new ArrayList<>(CollectionUtils2.sizeOrDefault(presetEffects, 10));
            int index = 0;

            for (Object item : presetEffects) {
               // index goes negative only after int overflow past Integer.MAX_VALUE, which ends
               // the loop with an exception.
               if (index < 0) {
                  ListUtils16.throwIndexOverflow();
                  throw null;
               }

               Effect effect = (Effect)item;
               int entrancePosition = this.getEditModel().creativeModel.effectEntrancePosition;
               // The running index is passed to the factory, then the model's own index field is
               // set to -1; for example, three presets call create with 0, 1 and 2, yet all three
               // models end with index -1.
               EffectModel model = EffectModelFactory2.create(index, effect, "", entrancePosition);
               model.index = -1;
               model.selectFrom = this.getEditModel().mShootWay;
               model.entrancePoint = "null";
               models.add(model);
               ++index;
            }

            // Every model is built before any is added; if the effect API is null, the built
            // models are dropped and nothing is applied.
            for (EffectModel model : models) {
               // The getter is read again for each model rather than cached.
               EditEffectApi editEffectApi = this.getEditEffectApi();
               if (editEffectApi != null) {
                  editEffectApi.addEffect(model, "", -1, false, false);
               }
            }

         }
      }
   }

   public final VideoPublishEditModel getEditModel() {
      return (VideoPublishEditModel)this.editModelDelegate.getValue(this, properties[1]);
   }

   public final EditPreviewApi2 getEditPreviewApi() {
      return (EditPreviewApi2)this.editPreviewApiDelegate.getValue(this, properties[2]);
   }

   public final BaseEditFragment getEditRootScene() {
      return (BaseEditFragment)this.editRootSceneDelegate.getValue(this, properties[3]);
   }
}
