/*
 * Scene-bound popup task with priority 30 whose display step delegates to a PoiDetailBridge and
 * hands over the popup state machine.
 */
package app.ui;

@PopupId("poi_detail_compliance_tips_popup")
public final class PoiComplianceTipsPopup extends ScenedPopupTask {
    public final PoiPopupCallback handler;

    @Override
    public final int getPriority() {
        return 30;
    }

    @Override
    public final void showWithSource(PopupRequest request, PopupStateMachine stateMachine) {
        this.handler.onPopup(stateMachine);
    }

    public PoiComplianceTipsPopup(FragmentContextScene fragmentContextScene, PoiDetailBridge poiDetailBridge) {
        super(fragmentContextScene);
        this.handler = poiDetailBridge;
    }
}
