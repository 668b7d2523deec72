/*
 * Component tied to the injected OnThisDayCardPreviewScene that serves as its own
 * SceneSwitchCallback and API component. The constructor takes header o9l and footer u82 from the
 * scene's mView. onSceneChanged then dims and locks both views while the shown scene is the title
 * card.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class OnThisDayPreviewHost extends BaseComponent implements SceneSwitchCallback, DiContainerOwner {
    public static final PropertyMetadata<Object>[] PROPERTIES;
    public static final int SPACING;
    public final DiContainer diContainer;
    public final SceneSwitchCallback selfController;
    public final PropertyDelegate previewSceneDelegate;
    public final View headerView;
    public final View footerView;

    static {
        PropertyMetadata[] properties = new PropertyMetadata[1];
        PropertyMetadataImpl property = new PropertyMetadataImpl(OnThisDayPreviewHost.class, "onThisDayPreviewScene",
                "getOnThisDayPreviewScene()Lcom/ss/android/ugc/gamora/editor/lightening/canvas/forward/onthisday/OnThisDayCardPreviewScene;",
                0);
        ReflectionRegistry.INSTANCE.getClass();
        properties[0] = property;
        PROPERTIES = properties;
        SPACING = 8;
    }

    public OnThisDayPreviewHost(DiContainer diContainer) {
        // diContainer is assigned first because the delegate below reads it through
        // getDiContainer().
        this.diContainer = diContainer;
        this.selfController = this;
        // The preview scene's mView must already exist when this constructor runs, because both
        // views are looked up from it right away.
        this.previewSceneDelegate = DiProvider.inject(getDiContainer(), OnThisDayCardPreviewScene.class, (String) null);
        this.headerView = getOnThisDayPreviewScene().mView.findViewById(R.id.o9l);
        this.footerView = getOnThisDayPreviewScene().mView.findViewById(R.id.u82);
    }

    private final OnThisDayCardPreviewScene getOnThisDayPreviewScene() {
        return (OnThisDayCardPreviewScene) previewSceneDelegate.getValue(this, PROPERTIES[0]);
    }

    public SceneSwitchCallback getSelfController() {
        return this.selfController;
    }

    // Dims and disables the header and footer while the title card is shown
    @Override
    public void onSceneChanged(Scene scene) {
        // Example: an OnThisDayTitleScene gives alpha 0.5 and unclickable views; any other scene,
        // or null, restores alpha 1.0 and clickability.
        boolean z = scene instanceof OnThisDayTitleScene;
        float f = z ? 0.5f : 1.0f;
        ViewUtils.setAlphaCompat(this.headerView, f);
        this.headerView.setClickable(!z);
        ViewUtils.setAlphaCompat(this.footerView, f);
        this.footerView.setClickable(!z);
    }

    @Override
    public ComponentMarker getApiComponent() {
        // Returns this object, so the API component and the scene switch callback are the same
        // instance.
        return this.selfController;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }
}
