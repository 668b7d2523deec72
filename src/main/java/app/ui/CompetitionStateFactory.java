/*
 * Picks the concrete state object for each CompetitionStatus. For NONE, START and SETTLE, the
 * isSender flag fixed at construction chooses between anchor and audience variants. The other
 * listed statuses use one class for both sides, and any status without a case gets
 * CompetitionEmptyState. bizType starts as UNKNOWN and changes only through bindSession;
 * createState never reads it.
 */
package app.ui;

public final class CompetitionStateFactory implements MatchSessionManager {

    public BizType3 bizType;
    public final boolean isSenderBoolean;

    public CompetitionStateFactory(boolean isSender) {
        isSenderBoolean = isSender;
        bizType = BizType3.UNKNOWN;
    }

    //根据性质得到对应的状态
    @Override
    public final CompetitionStateBase createState(
            CompetitionSession stateEngine,
            CompetitionStatus status,
            CompetitionMessage2 fromMessage,
            CompetitionInfoResult fromInfo
    ) {
        CompetitionStateBase stateObj;
        // A null status makes this switch throw a NullPointerException, since switching on an enum
        // reads its ordinal.
        switch (status) {
            case NONE:
                if (this.isSenderBoolean) {
                    stateObj=new CompetitionStateNoneAnchor(stateEngine,status,fromMessage);
                } else {
                    stateObj=new NoneAudienceState(stateEngine,status,fromMessage);
                }
                break;
            case RECEIVED:
            // RECEIVED and ACCEPTED share the invitee state, and PREPARE and INVITED share the
            // inviter state.
            case ACCEPTED:
                stateObj=new InviteeStateMachine(stateEngine,status,fromMessage);
                break;
            case PREPARE:
            case INVITED:
                stateObj=new CompetitionStateInviter(stateEngine,status,fromMessage);
                break;
            case START:
                if (this.isSenderBoolean) {
                    // fromInfo reaches only the START, SETTLE and PUNISH states; every other case
                    // is built from the message alone.
                    stateObj=new PlayingAnchorState(stateEngine,status,fromMessage,fromInfo);
                } else {
                    stateObj=new PlayingAudienceState(stateEngine,status,fromMessage,fromInfo);}
                break;
            case DRAW:
                stateObj=new CompetitionStatePlaying(stateEngine,status,fromMessage);
                break;
            case SETTLE:
                if (this.isSenderBoolean) {
                    stateObj=new CompetitionSettlementAnchorState(stateEngine,status,fromMessage,fromInfo);
                } else {
                    stateObj=new SettlementAudienceState(stateEngine,status,fromMessage,fromInfo);
                }
                break;
            case FINISH:
                // FINISH gets the catch-beans finish class for every business type, because the
                // bound bizType is not checked.
                stateObj=new CatchBeansMatchFinishCoordinator(stateEngine,status,fromMessage);
                break;
            case PUNISH:
                stateObj=new CompetitionStatePunishing(stateEngine,status,fromMessage,fromInfo);
                break;
            default:
               // This covers every status without a case above.
               stateObj=new CompetitionEmptyState(stateEngine,status,fromMessage);
                break;
        }
        return stateObj;
    }

    @Override
    public final void bindSession(BizType3 bizType) {
        this.bizType = bizType;
    }

    @Override
    public final BizType3 getBizType() {
        return this.bizType;
    }
}
