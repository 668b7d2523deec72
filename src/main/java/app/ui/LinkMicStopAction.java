/*
 * Function0 action that removes the given users from the multi-linker's linker, then tells the
 * optional cohost listener that positions were updated.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicStopAction extends LambdaBase implements Function0 {

    public final MultiLinkerImpl multiLinker;
    public final List<String> userIds;
    public final CohostListener4 cohostListener;

    public LinkMicStopAction(MultiLinkerImpl multiLinker, List<String> userIds,
                             CohostListener4 cohostListener) {
        super(0);
        this.multiLinker = multiLinker;
        this.userIds = userIds;
        this.cohostListener = cohostListener;
    }

    @Override
    public final Object invoke() {
        multiLinker.linker.removeUsers(userIds);
        // Runs after removeUsers returns; with a null listener only the removal happens.
        CohostListener4 l = cohostListener;
        if (l != null) {
            l.onPositionsUpdated();
        }
        return Unit.INSTANCE;
    }
}
