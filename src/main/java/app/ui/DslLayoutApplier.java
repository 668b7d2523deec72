/*
 * Continuation passed to changeLinkType: when the DSL layout arrives it is stored on the
 * controller, then the link is joined with the config's layout id and the result goes to
 * LayoutResultCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;

public final class DslLayoutApplier implements DslLayoutListener {
    public final AdjustHost controller;
    public final LayoutDSLConfig layoutConfig;

    @Override
    public void onLayout(DslLayout dslLayout) {
        this.controller.dslLayout = dslLayout;
        // The scene version is read from the controller now, not from this config, so a version
        // recorded by a later config is the one used.
        this.controller.linkContext.linkProvider.joinLink(
            this.controller.sceneState.sceneVersion,
            this.layoutConfig.getLayoutId(),
            new LayoutResultCallback(this.controller),
            null
        );
    }

    public DslLayoutApplier(AdjustHost controller, LayoutDSLConfig layoutConfig) {
        this.controller = controller;
        this.layoutConfig = layoutConfig;
    }
}
