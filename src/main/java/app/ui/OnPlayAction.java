package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 wrapper around CutSameRecordPresenter.submitClips(List, boolean) (onPlay).
 */
public final class OnPlayAction extends FunctionReferenceBase implements Function2 {
    public OnPlayAction(CutSameRecordPresenter presenter) {
        // Arity 2 matches Function2. Arguments arrive as Objects and are cast in invoke.
        super(2, presenter, CutSameRecordPresenter.class, "onPlay", "onPlay(Ljava/util/List;Z)V", 0);
    }

    /**
     * A non-List first argument or a non-Boolean second argument fails its cast before submitClips
     * runs.
     */
    @Override
    public Object invoke(Object segments, Object replace) {
        // Kotlin Boolean ABI: unbox Object to boolean for JVM method call
        Boolean replaceFlag = (Boolean) replace;
        ((CutSameRecordPresenter) receiver)
                .submitClips((List) segments, replaceFlag);
        return Unit.INSTANCE;
    }
}
