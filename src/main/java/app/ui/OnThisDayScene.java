/*
 * Edit-screen component that, when editing starts from an on-this-day memory, sets the edit
 * model's private flag and marks the past memory as viewed once. The edit model is fetched through
 * a property delegate built from the DI container, and the component returns itself as its API
 * component.
 */
package app.ui;

import android.text.TextUtils;

import X._18oh;
import X._18oo;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * 周年纪念编辑组件：创建时设置私密状态，并标记回忆视频已查看
 */
public final class OnThisDayScene extends BaseComponent2 implements ApiComponentProvider, DiContainerOwner {
	public final DiContainer diContainer;
	public final PropertyDelegate editModelDelegate;
	public final ApiComponentProvider apiComponentProvider;
	/**
	 * Property metadata passed to the delegate's getValue; index 0 is its only entry.
	 */
	public static final _18oo<Object>[] delegatedProperties = new _18oo[]{
			new _18oh(
					OnThisDayScene.class,
					"editMode",
					"getEditMode()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
					0
			)
	};

	public OnThisDayScene(DiContainer diContainer) {
		this.diContainer = diContainer;
		this.apiComponentProvider = this;
		// getDiContainer() is called here, so diContainer must be assigned before this line.
		editModelDelegate = DiProvider.provideDelegate(
				getDiContainer(),
				VideoPublishEditModel.class,
				null
		);
	}

	private final VideoPublishEditModel getEditModel() {
		return (VideoPublishEditModel) editModelDelegate.getValue(this, delegatedProperties[0]);
	}

	public ApiComponentProvider asApiComponent() {
		return apiComponentProvider;
	}

	@Override
	public ComponentMarker getApiComponent() {
		return apiComponentProvider;
	}

	@Override
	public DiContainer getDiContainer() {
		return diContainer;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Nothing happens unless the flow came from on-this-day and has a non-empty past memory
		// key.
		if (getEditModel().creativeModel.onThisDayData.isFromOnThisDay() && !TextUtils.isEmpty(getEditModel().creativeModel.onThisDayData.getPastMemoryKey())) {
			if (!ForwardCelebrationGate.hasCelebration(getEditModel().creativeModel)) {
				// When celebration data is present, isPrivate keeps its earlier value.
				getEditModel().isPrivate = PublishEditUtils2.resolveTemplateMode(getEditModel());
			}

			if (!ForwardCelebrationGate.hasCelebration(getEditModel().creativeModel)
					&& getEditModel().creativeModel.onThisDayData.getViewedVideo() == 0) {
				ServiceManager.get().getService(IAVServiceProxy.class).getStoryService().markPastMemoryViewed(getEditModel().creativeModel.onThisDayData.getPastMemoryKey());
				getEditModel().creativeModel.onThisDayData.setViewedVideo(1);
			}

		}
	}
}
