/*
 * Declares the ecSearchAsr bridge method, binding its parameter and result models and fixing its
 * name and private access level. Concrete subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * 抽象 BridgeMethod 入口
 */
public abstract class EcSearchAsrMethod2 extends BaseBridgeMethod<AsrParamModel, AsrResultModel> {
    public static final EcSearchAsrCompanion Companion = new EcSearchAsrCompanion();
    public static final Map<String, Object> extensionMetaInfo = MapUtils.mapOf(new Pair<>("TicketID", "40624"));
    @BridgeMethodMeta(
            name = "ecSearchAsr",
            params = {"type", "asrSessionId"},
            results = {"code", "msg", "asrSessionId"}
    )
    public final String name = "ecSearchAsr";
    /**
     * getName and getAccess return these final fields unchanged.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

}
