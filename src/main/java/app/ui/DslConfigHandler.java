/*
 * Handles a received layout DSL config: after readying the controller, a non-null config has its
 * scene version recorded, is logged, and triggers changeLinkType with the current link type,
 * continuing in DslLayoutApplier.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DslConfigHandler extends LambdaBase implements Function1 {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        LayoutDSLConfig layoutDSLConfig = (LayoutDSLConfig) obj;
        this.controller.ensureReady();
        // A null config still leaves the controller readied, but nothing else happens and Unit is
        // returned.
        if (layoutDSLConfig != null) {
            // Stored before changeLinkType because DslLayoutApplier reads sceneState.sceneVersion
            // from the controller when its callback runs.
            this.controller.sceneState.sceneVersion = layoutDSLConfig.getSceneVersion();
            LinkMicALogger.iWithDefaults(
                12,
                this.controller.resolveString(730),
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append(this.controller.getLogPrefix())
                        .append(":receiveMsgAndUpdate layoutDSLConfig = ")
                        .append(layoutDSLConfig)
                ),
                null,
                null
            );
            LinkContext linkContext = this.controller.linkContext;
            linkContext.linkProvider.changeLinkType(
                linkContext.linkType,
                layoutDSLConfig.getSceneVersion(),
                new DslLayoutApplier(this.controller, layoutDSLConfig),
                null
            );
        }
        return Unit.INSTANCE;
    }

    public DslConfigHandler(AdjustHost controller) {
        super(1);
        this.controller = controller;
    }
}
