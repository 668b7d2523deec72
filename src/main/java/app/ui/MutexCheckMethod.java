/*
 * Describes a bridge method named checkMutexAndStartMultiGuestPlay. It declares
 * PlayStartParamModel as input and PlayStartResultModel as output, and it reports private access.
 * The class is abstract, so subclasses do the handling. The annotation on name ties the playName
 * parameter and the enableOpen and failReason results to the models' key paths.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MutexCheckMethod extends BaseBridgeMethod6<PlayStartParamModel, PlayStartResultModel> {
    public static final Map<String, Object> DEFAULT_PARAMS = PairMaps.mapOf(new Pair<>("TicketID", "40139"));
    @BridgeMethod(name = "checkMutexAndStartMultiGuestPlay", params = "playName", results = {"enableOpen", "failReason"})
    public final String name;
    public final AccessLevel access;

    public MutexCheckMethod() {
        this.name = "checkMutexAndStartMultiGuestPlay";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final Class<? extends PlayStartParamModel> provideParamModel() {
        return PlayStartParamModel.class;
    }

    @Override
    public final Class<? extends PlayStartResultModel> provideResultModel() {
        return PlayStartResultModel.class;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
