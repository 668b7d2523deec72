/*
 * A three-argument callback that copies a component's string extras from the protocol provider
 * into a parameter builder. If the stored controller has this component flagged, it then calls
 * clearFlagged.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.ability.FcpAbilityKt$createFcpComponentProtocol$1;

import java.util.Map;

import kotlin.Unit;

public final class FcpExtraBinder extends BaseLambda implements TriFunction {
    public final FcpAbilityKt$createFcpComponentProtocol$1 provider;
    public final String componentId;
    public final PolicyController controller;

    public FcpExtraBinder(FcpAbilityKt$createFcpComponentProtocol$1 provider, String componentId, PolicyController controller) {
        super(3);
        this.provider = provider;
        this.componentId = componentId;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object controller, Object params, Object holder) {
        ParamsBuilder paramsBuilder = (ParamsBuilder) params;
        Map<String, String> extras = this.provider.extrasFor(this.componentId);
        // A null extras map adds nothing; otherwise entries are copied in the map's own iteration
        // order.
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                paramsBuilder.putString(entry.getKey(), entry.getValue());
            }
        }
        // clearFlagged takes no component id, and it is called only when this component's id is
        // flagged.
        if (this.controller.hasFlagged(this.componentId)) {
            this.controller.clearFlagged();
        }
        return Unit.INSTANCE;
    }
}
