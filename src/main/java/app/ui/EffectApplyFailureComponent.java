/*
 * Edit-page component that, when created, warns the user that a recorded effect could not be
 * applied, then clears the pending apply info. The edit model and the host activity come lazily
 * from the DI container through property delegates. onCreate checks the apply info's flag, shows a
 * toast that lasts three seconds, and sends a tracking event with content type, entry source and
 * effect id. Clearing the info afterwards means a later create shows nothing unless the info is
 * set again.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.effect.ApplyRecordEffectInfo;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectApplyFailureComponent extends BaseComponent implements
        EffectApplyFailureApi, DiContainerOwner {
  /**
   * Index 0 backs the model and index 1 the activity, and the two getters rely on this order.
   */
  public static final DelegatedProperty<Object>[] PROPERTY_DELEGATES =
      new DelegatedProperty[] {
        new DelegatedPropertyImpl(
            EffectApplyFailureComponent.class,
            "model",
            "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
            0),
        new DelegatedPropertyImpl(
            EffectApplyFailureComponent.class,
            "activity",
            "getActivity()Landroidx/appcompat/app/AppCompatActivity;",
            0)
      };
  public final DiContainer diContainer;
  public final PropertyDelegate modelDelegate;
  public final PropertyDelegate activityDelegate;

  private final ActivityHost getHostActivity() {
    return (ActivityHost)
        this.activityDelegate.getValue(this, PROPERTY_DELEGATES[1]);
  }

  private final VideoPublishEditModel getEditModel() {
    return (VideoPublishEditModel) this.modelDelegate.getValue(this, PROPERTY_DELEGATES[0]);
  }

  private final void showEffectApplyFailureToast() {
    EventParams eventParams = new EventParams();
    eventParams.putString(
        "content_type", PublishEditHelper.getContentTypeStr(getEditModel()));
    eventParams.putString("enter_from", getEditModel().getEnterFrom());
    ApplyRecordEffectInfo applyRecordEffectInfo =
        getEditModel().creativeModel.recordEffectModel.applyRecordEffectInfo;
    Effect curEffect;
    String effectId;
    // A missing info, current effect or effect id gives an empty prop_id rather than a null.
    if (applyRecordEffectInfo == null || (curEffect = applyRecordEffectInfo.curEffect) == null
        || (effectId = curEffect.getEffectId()) == null) {
      effectId = "";
    }
    eventParams.putString("prop_id", effectId);
    EventTracker.trackEventAll("ttcrt_content_couldnot_apply_toast", eventParams.params);
  }

  @Override
  public ComponentMarker getApiComponent() {
    getSelf();
    return this;
  }

  @Override
  public DiContainer getDiContainer() {
    return this.diContainer;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ApplyRecordEffectInfo applyRecordEffectInfo =
        getEditModel().creativeModel.recordEffectModel.applyRecordEffectInfo;
    // A null info or a false flag skips both the toast and the event.
    if (applyRecordEffectInfo != null
        && applyRecordEffectInfo.needShowFailedToastInEditPage) {
      ActivityHost activity = getHostActivity();
      CreativeToastBuilder builder = new CreativeToastBuilder();
      builder.messageRes(R.string.i79);
      builder.duration(3000L);
      ToastHelper.show(activity, 11000, builder);
      // The event is sent right after the toast, so each toast has exactly one matching event.
      showEffectApplyFailureToast();
    }
    // This runs on every create, whether or not the toast was shown.
    getEditModel().creativeModel.recordEffectModel.applyRecordEffectInfo = null;
  }

  public EffectApplyFailureApi getSelf() {
    return this;
  }

  public static final int CLASS_VERSION = 8;

  /**
   * Both delegates take the same container, so they resolve against one scope.
   */
  public EffectApplyFailureComponent(DiContainer diContainer) {
    this.diContainer = diContainer;
    this.modelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
    this.activityDelegate = DiProvider.provide(getDiContainer(), ActivityHost.class, null);
  }
}
