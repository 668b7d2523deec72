/*
 * Assembles a container of nine element specs for the extended-screen layout, added in a fixed
 * order through MultiElementSpecImplKt.element.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.MultiElementSpecImplKt;

public abstract class ExtendedScreenElementGroup extends ContainerElementSpec {
    public ExtendedScreenElementGroup(LiveRoomWidgetContext liveRoomWidgetContext) {
        super(liveRoomWidgetContext);
        MultiElementSpecImplKt.element(this, new ScreenAlphaElementSpec());
        MultiElementSpecImplKt.element(this, new ScenePanelSpec());
        MultiElementSpecImplKt.element(this, new LiveSplashShopElementSpec());
        MultiElementSpecImplKt.element(this, new StatusVisibilityElementSpec());
        MultiElementSpecImplKt.element(this, new ExtendedScreenElementSpec());
        // Reads this container's elementView after the first five children are added, and hands it
        // with the widget context to ElementRestoreSpec.
        ConstraintId constraintId = this.elementView;
        MultiElementSpecImplKt.element(this, new ElementRestoreSpec(liveRoomWidgetContext, constraintId));
        // Passes the widget context as the LayeredElementContext that this spec's observer needs.
        MultiElementSpecImplKt.element(this, new ContextBoundElementSpec(liveRoomWidgetContext));
        MultiElementSpecImplKt.element(this, new HideTopThirdViewElementSpec());
        MultiElementSpecImplKt.element(this, new LimitRoomVisibilityElementSpec());
    }
}
