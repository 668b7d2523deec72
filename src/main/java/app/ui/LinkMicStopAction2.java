/*
 * One-argument counterpart of LinkMicStopAction for the cross-linker: it removes the users, then
 * notifies the cohost listener if one is present.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicStopAction2 extends LambdaBase implements Function1 {

    public final CrossLinkerImpl crossLinker;
    public final List<String> userIds;
    public final CohostListener4 cohostListener;

    public LinkMicStopAction2(CrossLinkerImpl crossLinker, List<String> userIds,
                              CohostListener4 cohostListener) {
        super(1);
        this.crossLinker = crossLinker;
        this.userIds = userIds;
        this.cohostListener = cohostListener;
    }

    @Override
    public final Object invoke(Object arg) {
        crossLinker.linker.removeUsers(userIds);
        CohostListener4 l = cohostListener;
        if (l != null) {
            l.onPositionsUpdated();
        }
        return Unit.INSTANCE;
    }
}
