/*
 * Runs the commerce section of the publish page. It resolves its collaborators from the DI
 * container through delegates, looks up its content, spinner and title views in the root scene's
 * view, and gets a commerce publish controller for the fragment. onCreate watches anchor updates
 * from anchor-capable extensions and fills two LiveData flags, anchorsAvailable and tcmEnabled.
 * startLoading and stopLoading swap content and spinner, or hand off to a preview scene once
 * destroyed, while changeTcmSubmitButton applies TCM submit texts. Views are looked up only once,
 * at construction, so the root scene's view must exist by then.
 */
package app.ui;

import Y.AObserverS202S0100000_15;

import X._18oh;
import X._18oo;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene;
import com.ss.android.ugc.aweme.commerce.tools.common.publish.CommerceToolsPublishService;
import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommercePublishComponent extends BaseComponent implements CommercePublishPageApiComponentHolder, ApiComponentOwner {
    /**
     * Ten entries, one per delegate, from publishExtensions at index 0 to permissionOptionApi at
     * index 9. Each getter passes the entry at its own index to getValue, so reordering either
     * side breaks the pairing.
     */
    public static final _18oo<Object>[] PROPERTIES;
    public static final int PROPERTY_COUNT = 8;
    public final DiContainer diContainer;
    /**
     * Stays null when the commerce tools service returns no controller, so callers of
     * getPublishComponent must allow for null.
     */
    public CreativeService publishComponent;
    public final PropertyDelegate publishExtensions;
    public final PropertyDelegate fragmentActivity;
    public final PropertyDelegate rootScene;
    public final PropertyDelegate fragment;
    public final PropertyDelegate editModel;
    public final PropertyDelegate savedInstanceState;
    public final PropertyDelegate moreOptionApi;
    public final PropertyDelegate titleModule;
    public final PropertyDelegate imageHeaderModule;
    public final PropertyDelegate permissionOptionApi;
    /**
     * Replaced on each startLoading call; stopLoading cancels only the animator held here.
     */
    public ObjectAnimator loadingAnimator;
    /**
     * contentView, loadingView and submitTitleView are found once in findViews and stay null if
     * the root scene had no view then; later methods skip null views.
     */
    public View contentView;
    public View loadingView;
    public TextView submitTitleView;
    /**
     * Both flags start false: anchorsAvailable is set by updateAnchorAvailability and tcmEnabled
     * in onCreate.
     */
    public final MutableLiveData<Boolean> anchorsAvailable = new MutableLiveData<Boolean>(false);
    public final MutableLiveData<Boolean> tcmEnabled = new MutableLiveData<Boolean>(false);
    public ArrayList<LifecycleAware> anchorList;

    static {
        _18oo[] kPropertyArr = new _18oo[10];
        _18oh propertyReference = new _18oh(CommercePublishComponent.class, "publishExtensions", "getPublishExtensions()Ljava/util/List;", 0);
        kPropertyArr[0] = propertyReference;
        _18oh propertyReference2 = new _18oh(CommercePublishComponent.class, "fragmentActivity", "getFragmentActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        kPropertyArr[1] = propertyReference2;
        _18oh propertyReference3 = new _18oh(CommercePublishComponent.class, "rootScene", "getRootScene()Lcom/ss/android/ugc/aweme/adaptation/TikTokSAARootGroupScene;", 0);
        kPropertyArr[2] = propertyReference3;
        _18oh propertyReference4 = new _18oh(CommercePublishComponent.class, "fragment", "getFragment()Landroidx/fragment/app/Fragment;", 0);
        kPropertyArr[3] = propertyReference4;
        _18oh propertyReference5 = new _18oh(CommercePublishComponent.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        kPropertyArr[4] = propertyReference5;
        _18oh propertyReference6 = new _18oh(CommercePublishComponent.class, "savedInstanceState", "getSavedInstanceState()Landroid/os/Bundle;", 0);
        kPropertyArr[5] = propertyReference6;
        _18oh propertyReference7 = new _18oh(CommercePublishComponent.class, "moreOptionApiComponent", "getMoreOptionApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/option/more/MoreOptionApiComponent;", 0);
        kPropertyArr[6] = propertyReference7;
        _18oh propertyReference8 = new _18oh(CommercePublishComponent.class, "titleModule", "getTitleModule()Lcom/ss/android/ugc/aweme/shortvideo/TitleModule;", 0);
        kPropertyArr[7] = propertyReference8;
        _18oh propertyReference9 = new _18oh(CommercePublishComponent.class, "imageHeaderModule", "getImageHeaderModule()Lcom/ss/android/ugc/aweme/shortvideo/image/ImageHeaderModule;", 0);
        kPropertyArr[8] = propertyReference9;
        _18oh propertyReference10 = new _18oh(CommercePublishComponent.class, "permissionOptionApi", "getPermissionOptionApi()Lcom/ss/android/ugc/aweme/shortvideo/component/permission/PermissionOptionApiComponent;", 0);
        kPropertyArr[9] = propertyReference10;
        PROPERTIES = kPropertyArr;
    }

    public CommercePublishComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        // publishExtensions is looked up under the raw List key; its getter casts it to a list of
        // PlayBoundary pairs whose second element is the extension.
        this.publishExtensions = DiProvider.lazyGet(getDiContainer(), List.class, null);
        this.fragmentActivity = DiProvider.lazyGet(getDiContainer(), HostActivity.class, null);
        this.rootScene = DiProvider.lazyGet(getDiContainer(), RootGroupScene.class, null);
        this.fragment = DiProvider.lazyGet(getDiContainer(), Fragment.class, null);
        this.editModel = DiProvider.lazyGet(getDiContainer(), VideoPublishEditModel.class, null);
        // Only this collaborator is built with lazyGetOrNull; all the others use lazyGet.
        this.savedInstanceState = DiProvider.lazyGetOrNull(getDiContainer(), Bundle.class, null);
        this.moreOptionApi = DiProvider.lazyGet(getDiContainer(), MoreOptionApi.class, null);
        this.titleModule = DiProvider.lazyGet(getDiContainer(), ChallengeSetter.class, null);
        this.imageHeaderModule = DiProvider.lazyGet(getDiContainer(), PhotoPublishPageController.class, null);
        this.permissionOptionApi = DiProvider.lazyGet(getDiContainer(), PublishPermissionView.class, null);
        // Must run after every delegate above is assigned, because findViews reads the root scene
        // and initPublishService reads the fragment through them.
        findViews();
        initPublishService(getFragment());
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public ComponentMarker getApiComponent() {
        // The result is this component itself; the asPublishApi call does not change it.
        asPublishApi();
        return this;
    }

    public CommercePublishPageApiComponentHolder asPublishApi() {
        return this;
    }

    @Override
    public CreativeService getPublishComponent() {
        return this.publishComponent;
    }

    private final List<PlayBoundary<Class<?>, IAVPublishExtension<?>>> getPublishExtensions() {
        // Each getter reads its delegate with this component and its own PROPERTIES entry, then
        // casts the result unchecked to the getter's type.
        return (List) this.publishExtensions.getValue(this, PROPERTIES[0]);
    }

    public final HostActivity getFragmentActivity() {
        return (HostActivity) this.fragmentActivity.getValue(this, PROPERTIES[1]);
    }

    public final RootGroupScene getRootScene() {
        return (RootGroupScene) this.rootScene.getValue(this, PROPERTIES[2]);
    }

    private final Fragment getFragment() {
        return (Fragment) this.fragment.getValue(this, PROPERTIES[3]);
    }

    public final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) this.editModel.getValue(this, PROPERTIES[4]);
    }

    public final Bundle getSavedInstanceState() {
        return (Bundle) this.savedInstanceState.getValue(this, PROPERTIES[5]);
    }

    public final MoreOptionApi getMoreOptionApi() {
        return (MoreOptionApi) this.moreOptionApi.getValue(this, PROPERTIES[6]);
    }

    public final ChallengeSetter getTitleModule() {
        return (ChallengeSetter) this.titleModule.getValue(this, PROPERTIES[7]);
    }

    public final PhotoPublishPageController getImageHeaderModule() {
        return (PhotoPublishPageController) this.imageHeaderModule.getValue(this, PROPERTIES[8]);
    }

    public final PublishPermissionView getPermissionOption() {
        return (PublishPermissionView) this.permissionOptionApi.getValue(this, PROPERTIES[9]);
    }

    @Override
    public void onCreate() {
        // The base onCreate runs before anchor observation is bound.
        super.onCreate();
        bindAnchorUpdates();
    }

    private final void bindAnchorUpdates() {
        // Extensions are scanned in list order, and each one whose second element is an
        // AnchorPublishContext adds its own observer to the same updateAnchors LiveData, so two
        // such entries register two observers.
        for (PlayBoundary<Class<?>, IAVPublishExtension<?>> playBoundary : getPublishExtensions()) {
            IAVPublishExtension<?> second = playBoundary.second;
            if (second instanceof AnchorPublishContext) {
                // Passing this component as lifecycle owner ties the observer's lifetime to this
                // component's lifecycle, as LiveData does for any owner.
                SceneViewModels.of(getRootScene()).get(ExtensionDataRepo.class).getUpdateAnchors().observe(this, new AObserverS202S0100000_15(this, 19));
            }
        }
        // Set once per onCreate from the anchor service, whether or not any anchor extension was
        // found; setValue must run on the main thread.
        tcmEnabled.setValue(ServiceManager.get().getService(IECommerceAnchorService.class).isTcmEnabled());
    }

    /**
     * Sets anchorsAvailable to true at the first anchor whose business type is in the service's
     * anchor types and stops there; an empty list gives false. For example, with anchor types {1,
     * 3} and business types [2, 3], the second anchor matches and the value is true.
     */
    public final void updateAnchorAvailability(List<AnchorTransData> list) {
        MutableLiveData<Boolean> mutableLiveData = this.anchorsAvailable;
        Iterator<AnchorTransData> it = list.iterator();
        boolean z = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (ServiceManager.get().getService(IECommerceAnchorService.class).getAnchorTypes().contains(Integer.valueOf(it.next().getBusinessType()))) {
                z = true;
                break;
            }
        }
        mutableLiveData.setValue(Boolean.valueOf(z));
    }

    public final void startLoading() {
        // Once destroyed, if the scene returned by the root scene's navigation scene is a
        // PublishPreviewScene, that scene is told to show its preview and the spinner is not
        // touched; if it is any other scene, the spinner code below still runs.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            NavigationScene navigationScene = NavigationHelper.getNavigationScene(getRootScene());
            // A missing navigation scene leaves currentScene null, which fails the instanceof
            // test.
            Scene currentScene = navigationScene != null ? navigationScene.LLLLIIIILLL() : null;
            if (currentScene instanceof PublishPreviewScene) {
                ((PublishPreviewScene) currentScene).showPreview();
                return;
            }
        }
        // A fresh animator turns the spinner through 0 to 360 degrees every 1000 ms. Repeat count
        // -1 is ValueAnimator.INFINITE and the linear interpolator keeps the speed even, so it
        // spins until cancelled.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.loadingView, "rotation", new float[]{0.0f, 360.0f});
        this.loadingAnimator = ofFloat;
        ofFloat.setDuration(1000L);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new LinearInterpolator());
        View view = this.contentView;
        if (view != null) {
            // 8 and 0 are View.GONE and View.VISIBLE: the content is hidden and the spinner shown.
            ViewUtils.setVisibility(8, view);
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            ViewUtils.setVisibility(0, view2);
        }
        if (!ofFloat.isRunning()) {
            ViewUtils.startAnimator(ofFloat);
        }
    }

    public final void stopLoading() {
        // Same destroyed-state handoff as startLoading, except that the preview scene is refreshed
        // instead of shown.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            NavigationScene navigationScene = NavigationHelper.getNavigationScene(getRootScene());
            Scene currentScene = navigationScene != null ? navigationScene.LLLLIIIILLL() : null;
            if (currentScene instanceof PublishPreviewScene) {
                ((PublishPreviewScene) currentScene).refreshPreview();
                return;
            }
        }
        // Reverses startLoading: the content becomes visible and the spinner gone.
        View view = this.contentView;
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            ViewUtils.setVisibility(8, view2);
        }
        ValueAnimator valueAnimator = this.loadingAnimator;
        // Cancelling ends the endless rotation; a null or stopped animator is left as it is.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            ValueAnimator valueAnimator2 = this.loadingAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
        }
    }

    private final void findViews() {
        // mView is read directly, so the views are found only if the root scene built its view
        // before this component was constructed.
        View rootView = getRootScene().mView;
        if (rootView == null) {
            // When the view is missing, the scene state is logged and all three view fields stay
            // null.
            PublishOptionLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CommercePublishPageComponent#findView: rootView is null. rootScene state=").append(getRootScene().mState)));
            return;
        }
        this.contentView = rootView.findViewById(R.id.rsv);
        this.loadingView = rootView.findViewById(R.id.rsy);
        this.submitTitleView = (TextView) rootView.findViewById(R.id.rt1);
    }

    /**
     * With z true, applies the TCM submit texts from the edit model's commerce model: a non-empty
     * title replaces the title text, and a non-empty button text goes on rtj while rsw is hidden
     * and rsx shown. With z false, rsw is shown and rsx hidden. A missing root view, rsw, rsx or
     * title view ends the call with no change.
     */
    public final void changeTcmSubmitButton(boolean z) {
        View rootView = getRootScene().mView;
        if (rootView == null) {
            PublishOptionLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CommercePublishPageComponent#changeTcmSubmitButton: rootView is null. rootScene state=").append(getRootScene().mState)));
            return;
        }
        View findViewById = rootView.findViewById(R.id.rsw);
        if (findViewById == null) {
            return;
        }
        View findViewById2 = rootView.findViewById(R.id.rsx);
        if (findViewById2 == null) {
            return;
        }
        TextView textView = this.submitTitleView;
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        if (z) {
            TCMPostPageSubmitTextModel submitText = getEditModel().creativeModel.commerceModel.getTcmModel().getSubmitText();
            // With no submit text configured, nothing changes, not even visibility.
            if (submitText == null) {
                return;
            }
            if (!TextUtils.isEmpty(submitText.getSubmitTitleText())) {
                textView.setText(submitText.getSubmitTitleText());
            }
            // Visibility swaps only along with a non-empty button text, so title "A" with button
            // "" changes only the title and leaves rsw shown.
            if (!TextUtils.isEmpty(submitText.getSubmitButtonText())) {
                ((TextView) rootView.findViewById(R.id.rtj)).setText(submitText.getSubmitButtonText());
                ViewUtils.setVisibility(8, findViewById);
                ViewUtils.setVisibility(0, findViewById2);
                return;
            }
            return;
        }
        ViewUtils.setVisibility(0, findViewById);
        ViewUtils.setVisibility(8, findViewById2);
        textView.setText(text);
    }

    private final void initPublishService(Fragment fragment) {
        // The delegate carries this component and the fragment to the commerce tools service,
        // which returns the controller.
        PublishPageDelegate publishPageDelegate = new PublishPageDelegate(this, fragment);
        CommercePublishController controller = CommerceToolsPublishService.LIZJ().LIZ(publishPageDelegate);
        // Stored even when null; initialize runs only on a real controller.
        this.publishComponent = controller;
        if (controller != null) {
            controller.initialize();
        }
    }
}
