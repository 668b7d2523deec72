/*
 * Edit-page component that, on creation, restarts auto-cut so an auto-cut draft gets its template
 * back. The model, activity, optional mixed-editing view and effect platform come lazily from the
 * DI container through property delegates. A restart needs auto-cut mode, a draft origin, a
 * current template id and a template URL. It takes either a callback-based call or a flow
 * collected in the lifecycle scope, and the choice depends on a feature switch.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

import kotlin.Pair;

public final class AutoCutEditPresenter extends BaseComponent2 implements AutoCutComponent, DiContainerOwner {
    
    /**
     * Each getter reads its delegate with a fixed index into this array: 0 model, 1 activity, 2
     * editAutoCutApi, 3 effectPlatform. Reordering the array breaks those reads.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final int $stable;
    public final DiContainer $$delegate_0;
    public final PropertyDelegate activity$delegate;
    public final AutoCutComponent apiComponent;
    public final PropertyDelegate effectPlatform$delegate;
    public final PropertyDelegate editAutoCutApi$delegate;
    public final PropertyDelegate model$delegate;

    static {
        // Each PropertyReference carries a property name and getter signature that its delegate
        // receives when it resolves a value.
        KProperty[] kPropertyArr = new KProperty[4];
        PropertyReference propertyReference = new PropertyReference(AutoCutEditPresenter.class, "model", "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        reflectionFactory.getClass();
        kPropertyArr[0] = propertyReference;
        PropertyReference propertyReference2 = new PropertyReference(AutoCutEditPresenter.class, "activity", "getActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        reflectionFactory.getClass();
        kPropertyArr[1] = propertyReference2;
        PropertyReference propertyReference3 = new PropertyReference(AutoCutEditPresenter.class, "editAutoCutApi", "getEditAutoCutApi()Lcom/ss/android/ugc/aweme/shortvideo/autocut/EditAutoCutApi;", 0);
        reflectionFactory.getClass();
        kPropertyArr[2] = propertyReference3;
        PropertyReference propertyReference4 = new PropertyReference(AutoCutEditPresenter.class, "effectPlatform", "getEffectPlatform()Lcom/ss/android/ugc/aweme/effectplatform/IEffectPlatform;", 0);
        reflectionFactory.getClass();
        kPropertyArr[3] = propertyReference4;
        $$delegatedProperties = kPropertyArr;
        $stable = 8;
    }

    public AutoCutEditPresenter(DiContainer diContainer) {
        // Must be set first, because the injections below call getDiContainer, which returns this
        // field.
        this.$$delegate_0 = diContainer;
        this.model$delegate = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
        this.activity$delegate = DiProvider.inject(getDiContainer(), HostActivity.class, null);
        // Uses optional injection, so getEditAutoCutApi can return null when no MixEditingView is
        // registered.
        this.editAutoCutApi$delegate = DiProvider.injectOptional(getDiContainer(), MixEditingView.class, null);
        // The component exposes itself as its API, so getAutoCutComponent and getApiComponent both
        // return this presenter.
        this.apiComponent = this;
        this.effectPlatform$delegate = DiProvider.inject(getDiContainer(), EffectPlatform2.class, null);
    }

    private final HostActivity getActivity() {
        return (HostActivity) this.activity$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final EffectPlatform2 getEffectPlatform2() {
        return (EffectPlatform2) this.effectPlatform$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public AutoCutComponent getAutoCutComponent() {
        return this.apiComponent;
    }

    public final MixEditingView getEditAutoCutApi() {
        return (MixEditingView) this.editAutoCutApi$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final VideoPublishEditModel getModel() {
        return (VideoPublishEditModel) this.model$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.$$delegate_0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AutoCutModel autoCutModel = getModel().creativeModel.autoCutModel;
        int curTemplateType = autoCutModel.curTemplateType;
        String curTemplateId = autoCutModel.curTemplateId;
        AutoCutThemeData themeData = AutoCutThemeUtils.getCurrentTheme(autoCutModel);
        // templateUrl is null when the model has no current theme, and that blocks the restore
        // below.
        String templateUrl = themeData != null ? themeData.templateUrl : null;
        // restore an auto cut template when reopening a draft
        if (VideoEditPageUtils.isAutoCutMode(getModel()) && getModel().mIsFromDraft && curTemplateId != null && templateUrl != null) {
            // Builds the media list from the activity, model and container. A null or empty list
            // ends onCreate with no auto-cut started.
            List<AutoCutMediaModel> mediaList = AutoCutEditHelper.buildMediaListInfo(getActivity(), getModel(), getDiContainer(), true).mediaList;
            if (mediaList == null || mediaList.isEmpty()) {
                return;
            }
            // Resets the shared current state before a new auto-cut run starts.
            AutoCutStateTracker.setCurrent(null);
            // Pairs the stored index with its source; the source is null when the stored ordinal
            // has no match.
            Pair pair = new Pair<>(autoCutModel.curIndexFromSource, AutoCutThemeUtils.sourceFromOrdinal(autoCutModel.curSource));
            // With the flow switch off, a single callback-based call is made, and
            // AutoCutResultCallback receives the result along with the pair and a no-op callback.
            if (!AutoCutFlowSwitch.isEnabled()) {
                String taskId = autoCutModel.taskId;
                AutoCutScene scene = AutoCutScene.TEMPLATE_PUGC;
                CreativeInfo creativeInfo = getModel().getCreativeInfo();
                EffectPlatform2 effectPlatform = getEffectPlatform2();
                boolean autoCutMode = VideoEditPageUtils.isAutoCutMode(getModel());
                NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
                AutoCutHelper.startAutoCut(taskId, "", curTemplateId, templateUrl, "", scene, mediaList, null, creativeInfo, false, false, curTemplateType, "", null, null, effectPlatform, null, false, false, autoCutMode, false, this, new AutoCutResultCallback(this, pair, noOpCallback));
                return;
            }
            AutoCutHelper autoCutHelper = AutoCutHelper.INSTANCE;
            String taskId = autoCutModel.taskId;
            AutoCutScene scene = AutoCutScene.TEMPLATE_PUGC;
            CreativeInfo creativeInfo = getModel().getCreativeInfo();
            EffectPlatform2 effectPlatform = getEffectPlatform2();
            boolean autoCutMode = VideoEditPageUtils.isAutoCutMode(getModel());
            autoCutHelper.getClass();
            // Takes the same arguments as the callback call but returns a flow of results instead
            // of calling back.
            ResultFlow resultFlow = AutoCutHelper.startAutoCutFlow(taskId, "", curTemplateId, templateUrl, "", scene, mediaList, null, creativeInfo, false, false, curTemplateType, "", null, null, effectPlatform, null, false, false, autoCutMode, false, this);
            AutoCutCollector collector = new AutoCutCollector(this, pair, null);
            // The flow is collected in the lifecycle scope, so collection is cancelled when this
            // component's lifecycle is destroyed.
            FlowLauncher.launchIn(new OnEachFlow(collector, resultFlow), LifecycleOwnerKt.getLifecycleScope(this));
        }
    }
}
