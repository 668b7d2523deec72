/*
 * Component that in onCreate builds an AlbumIndicatorScene header from its stored arguments, adds
 * it to the parent scene in the header view stub, shows it and hands it the visibility callback.
 * The two theme methods switch that header between an active look, with the root hidden, the skip
 * text shown and buttons tinted from one attribute, and an inactive look, with root, avatar and
 * title shown and the tint chosen by night mode. Until onCreate has set header, both theme methods
 * do nothing and getPreviewContainer returns null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FullPagePreviewScene extends BaseComponent2 implements DiContainerOwner, ApiComponent2 {
    public final DiContainer diContainer;
    public AlbumIndicatorScene header;
    public final Function1<Boolean, Unit> onVisibilityChanged;
    public final Function0<Unit> onClose;
    public final SceneHost6 parentScene;
    public final VideoPublishEditModel publishEditModel;
    public final String enterFrom;
    public final boolean closeEnabled;
    public final int totalCount;
    public final PreviewTabCallback tabCallback;
    public static final int headerSpacing = 8;
    /**
     * Field initializers run before the constructor body, so the component is its own API object
     * from construction on.
     */
    public final ApiComponent2 apiComponent = this;

    public FullPagePreviewScene(DiContainer diContainer, SceneHost6 parentScene, PreviewTabCallback tabCallback, Function1<? super Boolean, Unit> function, VideoPublishEditModel model, String str, boolean z, int i, Function0<Unit> function0) {
        this.onVisibilityChanged = (Function1<Boolean, Unit>) function;
        this.publishEditModel = model;
        this.enterFrom = str;
        this.closeEnabled = z;
        // These stored values are used only in onCreate, to build and wire the header scene.
        this.totalCount = i;
        this.onClose = function0;
        this.diContainer = diContainer;
        this.parentScene = parentScene;
        this.tabCallback = tabCallback;
    }

    @Override
    public void applyActiveTheme() {
        AlbumIndicatorScene headerScene = this.header;
        // 8 is View.GONE, so a header that is already gone is left as it is.
        if (headerScene != null && headerScene.rootView.getVisibility() != 8) {
            ViewVisibilityUtils.hide(headerScene.rootView);
            // 0 is View.VISIBLE: the tab callback is shown only when the header's previous button
            // is visible.
            if (headerScene.prevButton.getVisibility() == 0) {
                PreviewTabCallback tabCallback = headerScene.tabCallback;
                if (tabCallback != null) {
                    tabCallback.show();
                }
            }
            ViewVisibilityUtils.show(headerScene.skipText);
            ViewVisibilityUtils.hide(headerScene.avatarView);
            ViewVisibilityUtils.hide(headerScene.titleText);
            // All three buttons get the color resolved from the same theme attribute.
            headerScene.backButton.setTintColor(headerScene.resolveThemeDimen(R.attr.bgh));
            headerScene.prevButton.setTintColor(headerScene.resolveThemeDimen(R.attr.bgh));
            headerScene.nextButton.setTintColor(headerScene.resolveThemeDimen(R.attr.bgh));
        }
    }

    @Override
    public void applyInactiveTheme() {
        AlbumIndicatorScene headerScene = this.header;
        // 0 is View.VISIBLE, so this runs only while the header root is not visible, and it ends
        // by showing the root.
        if (headerScene != null && headerScene.rootView.getVisibility() != 0) {
            ViewVisibilityUtils.show(headerScene.avatarView);
            ViewVisibilityUtils.show(headerScene.titleText);
            PreviewTabCallback tabCallback = headerScene.tabCallback;
            if (tabCallback != null) {
                tabCallback.hide();
            }
            ViewVisibilityUtils.gone(headerScene.skipText);
            // A null scene context takes the day-mode attribute.
            Context sceneContext = headerScene.getSceneContext();
            int n;
            // Night mode uses the same tint as the active theme
            if (sceneContext != null && ThemeUtils.isNightMode(sceneContext)) {
                n = headerScene.resolveThemeDimen(R.attr.bgh);
            } else {
                n = headerScene.resolveThemeDimen(R.attr.dr);
            }
            headerScene.backButton.setTintColor(n);
            headerScene.prevButton.setTintColor(n);
            headerScene.nextButton.setTintColor(n);
            ViewVisibilityUtils.show(headerScene.rootView);
        }
    }

    @Override
    public SlashNumberLayout getPreviewContainer() {
        SlashNumberLayout slashNumberLayout;
        AlbumIndicatorScene albumIndicatorScene = this.header;
        // Returns the header's counter view, or null before onCreate or when that view is null.
        if (albumIndicatorScene != null && (slashNumberLayout = albumIndicatorScene.counterView) != null) {
            return slashNumberLayout;
        }
        return null;
    }

    /**
     * Returns the same object as getApiComponent, typed as ApiComponent2.
     */
    public ApiComponent2 getSelfApi() {
        return apiComponent;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    public final SceneHost6 getParentScene() {
        return parentScene;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // header is assigned before add and show, so the theme methods and getPreviewContainer see
        // the instance the parent displays.
        AlbumIndicatorScene sceneInstance = new AlbumIndicatorScene(tabCallback, publishEditModel, enterFrom, closeEnabled, onClose, totalCount);
        this.header = sceneInstance;
        // add places the header in the view_stub_header container under the given tag, and show
        // then displays it.
        getParentScene().add(R.id.view_stub_header, sceneInstance, "FullPagePreviewHeaderScene");
        getParentScene().show(this.header);
        AlbumIndicatorScene header = this.header;
        if (header != null) {
            header.onVisibilityChanged = onVisibilityChanged;
        }
    }
}
