/*
 * A scene that inflates one of two recording layouts, hides a hint text view, and observes the
 * live data of a PlanCUIApi obtained through a ShortVideoComponent delegate from its DiContainer.
 * Its constructor fixes two sizes according to FeatureFlags105: a height from RecordButtonConfig
 * and a width derived from 110 or 120 dp.
 */
package app.ui;

import Y.LiveStateObserver;
import Y.TabCallbackRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class RecordingLayoutScene extends Scene implements DiContainerOwner {
    /**
     * A single-entry metadata array; index 0 is passed to the shortVideoComponent delegate lookup
     * in onViewCreated.
     */
    public static final DelegateProperty<Object>[] scene_PROPERTIES = new DelegateProperty[]{new DelegatePropertyRef(RecordingLayoutScene.class, "planCUIApiComponent", "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0)};
    public TuxTextView hintTextView;
    public final int sceneIndex;
    public final DiContainer diContainer;
    public final boolean isRecordingMode;
    public final Integer layoutVariant;
    public final TabCallbackRunnable tabCallback = new TabCallbackRunnable(this, 62);
    public final PropertyDelegate3 shortVideoComponent;
    public final int surfaceHeight;
    public final int surfaceWidth;

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public RecordingLayoutScene(int index, DiContainer container, boolean recordingMode, Integer variant) {
        int height;
        int width;
        this.sceneIndex = index;
        this.diContainer = container;
        this.isRecordingMode = recordingMode;
        this.layoutVariant = variant;
        this.shortVideoComponent = DiProvider.provide(container, ShortVideoComponent.class, null);
        // FeatureFlags105 is read once per size. Enabled picks the large button height and the 110
        // dp width; disabled picks the small height and 120 dp.
        if (FeatureFlags105.isEnabled()) {
            height = RecordButtonConfig.getLargeSize();
        } else {
            height = RecordButtonConfig.getSmallSize();
        }
        this.surfaceHeight = height;
        if (FeatureFlags105.isEnabled()) {
            width = DimensionUtils2.toDimen(DpConverter2.toPx(110));
        } else {
            width = DimensionUtils2.toDimen(DpConverter2.toPx(120));
        }
        this.surfaceWidth = width;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Integer variant = this.layoutVariant;
        // Only an explicit variant of 1 selects ew0, and null or any other value falls back to
        // ew1; for example, variant 2 gives ew1.
        if (variant != null && variant.intValue() == 1) {
            return ViewUtils5.inflate(layoutInflater, R.layout.ew0, viewGroup, false);
        }
        return ViewUtils5.inflate(layoutInflater, R.layout.ew1, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The found view is kept in hintTextView and set to visibility 8 before the live data
        // observer is registered.
        TuxTextView tuxTextView = (TuxTextView) requireViewById(R.id.fox);
        this.hintTextView = tuxTextView;
        if (tuxTextView != null) {
            ViewUtils5.setVisibility(tuxTextView, 8);
        }
        PlanCUIApi planCUIApi = (PlanCUIApi) this.shortVideoComponent.getValue(this, scene_PROPERTIES[0]);
        // The observer is tied to this scene's lifecycle and receives both the scene and the root
        // view passed to onViewCreated.
        planCUIApi.getLiveData().observe(this, new LiveStateObserver(this, view, 29));
    }
}
