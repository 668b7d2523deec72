/*
 * A placeholder competition state. It reports only NONE from getAllowedStatuses and does nothing
 * on entering or leaving except write a debug log line with the engine's business type, its own
 * status and the invite source.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class CompetitionEmptyState extends CompetitionStateBase<MatchEventHandler> {
    public CompetitionEmptyState(CompetitionSession session, CompetitionStatus status, CompetitionMessage2 message) {
        super(session, status, message);
    }
    
    @Override
    public final Set<CompetitionStatus> getAllowedStatuses(){
        // The set is immutable and holds one element, so callers cannot add to it.
        return Collections.singleton(CompetitionStatus.NONE);
    }

    @Override
    public final void onStateDidEnter(InviteSource fromSource){
        
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("stateDidEnter, bizType=");
        // This reads engine from the base class on every log call, so engine must be set before
        // the state is entered or left.
        sb.append(this.engine.getBizType());
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", fromSource=");
        sb.append(fromSource);
        Logger26.debug("CompetitionEmptyState",StringBuilderUtils.build(sb));
    }

    @Override
    public final void onStateWillLeave(InviteSource source) {
     
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("stateWillLeave, bizType=");
        sb.append(this.engine.getBizType());
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", fromSource=");
        sb.append(source);
        Logger26.debug("CompetitionEmptyState",StringBuilderUtils.build(sb));
    }

}
