/*
 * Camera mode base that, for each tab change, manages one observer on the error event of the
 * publish-state component resolved from the DI container. onEnter passes the observer to LIZ with
 * this mode as the first argument. It then asks the component whether publishing is possible for
 * this mode and the clicked tab. Only when that check is false or the component is absent does it
 * go on to call detachObserver. onExit and the base detachObserver both pass the same observer to
 * LIZIZ. Every step tolerates a missing component or event by skipping it.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.LiveEvent;

public abstract class CameraModeBinder extends CameraModeBase {
    /**
     * Single delegated-property descriptor; getPublishView passes element 0 to the delegate's
     * getValue, so this array and that index must stay in step.
     */
    public static final DelegatedProperty<Object>[] delegatedProperties = new DelegatedProperty[]{
            new DelegatedPropertyRef(CameraModeBinder.class, "changeCameraSpecApiComponent",
                    "getChangeCameraSpecApiComponent()Lcom/ss/android/ugc/aweme/changemode/ChangeCameraSpecApiComponent;", 0)
    };

    /**
     * Delegate obtained from the DI container for PublishStateView; it is read through
     * getPublishView, which may return null.
     */
    public final PropertyDelegate changeCameraSpecApi;
    /**
     * One observer instance, created once per binder, so the calls in onEnter, onExit and
     * detachObserver all refer to the same object.
     */
    public final AObjectS230S0100000_21 observer;

    public CameraModeBinder(ModeSpec modeSpec, LifecycleOwner lifecycleOwner, DiContainer diContainer) {
        super(modeSpec, lifecycleOwner, diContainer);
        changeCameraSpecApi = DiProvider.provide(diContainer, PublishStateView.class, null);
        observer = new AObjectS230S0100000_21(this, 625);
    }

    @Override
    public void onEnter(TabSelectionEvent event) {
        PublishStateView apiComponent = getPublishView();
        if (apiComponent != null) {
            LiveEvent errorEvent = apiComponent.getErrorEvent();
            if (errorEvent != null) {
                errorEvent.LIZ(this, observer);
            }
        }

        // The clicked tab name is taken from the tab index state only when its value is a String;
        // otherwise null is passed. A true result returns early, which skips detachObserver and
        // leaves the observer as passed to LIZ above.
        PublishStateView apiComponent1 = getPublishView();
        if (apiComponent1 != null) {
            int modeType = this.getModeType();
            BottomTabIndexState stateEvent = event.tabIndexState;
            Object stateValue = stateEvent != null ? stateEvent.value : null;
            String clickTabName = stateValue instanceof String ? (String) stateValue : null;
            boolean canPublish = apiComponent1.checkCanPublish(modeType, clickTabName, event.tabName, RecordParams.TAB_CHANGED);
            if (canPublish) {
                return;
            }
        }

        PublishStateView apiComponent3 = getPublishView();
        LiveDataSourceAdapter<AspectRatio3> selectedTab;
        AspectRatio3 ratio;
        // The ratio falls back to RATIO_9_16 when the component, its selected-tab source or that
        // source's current value is null.
        if (apiComponent3 == null || (selectedTab = apiComponent3.getSelectedTab()) == null || (ratio = selectedTab.getValue()) == null) {
            ratio = AspectRatio3.RATIO_9_16;
        }

        detachObserver(false, ratio);
    }

    public abstract int getModeType();

    /**
     * The component is resolved through the delegate on each call, which is why onEnter re-reads
     * it before each step. The cast assumes the delegate yields a PublishStateView or null.
     */
    public final PublishStateView getPublishView() {
        return (PublishStateView) this.changeCameraSpecApi.getValue(this, delegatedProperties[0]);
    }

    /**
     * Public and not final, so subclasses may replace it. This body passes the observer to LIZIZ
     * whenever the component and its error event exist.
     */
    public void detachObserver(boolean fromSuper, AspectRatio3 ratio) {
        PublishStateView apiComponent = getPublishView();
        if (apiComponent != null) {
            LiveEvent errorEvent = apiComponent.getErrorEvent();
            if (errorEvent != null) {
                errorEvent.LIZIZ(observer);
            }
        }

    }

    @Override
    public void onExit(TabSelectionEvent event) {
        PublishStateView apiComponent = getPublishView();
        if (apiComponent != null) {
            LiveEvent errorEvent = apiComponent.getErrorEvent();
            if (errorEvent != null) {
                errorEvent.LIZIZ(observer);
            }
        }

    }
}
