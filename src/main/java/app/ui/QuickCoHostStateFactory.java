/*
 * Picks the concrete state object for a status and the scene reported by the context. NONE, WAITED
 * and PREPARED have per-scene classes; NONE and WAITED also have a fallback. INVITED and RECEIVED
 * exist only for TEAM_PAIR and QUICK_PAIR, so callers must handle a null result.
 */
package app.ui;

public final class QuickCoHostStateFactory implements CoHostStateFactory {
    @Override
    public final PairCoordinator createState(CoHostStatus status, PairContext context) {
        switch (status) {
            // Only team pair and quick battle get their own NONE state. Every other scene,
            // QUICK_PAIR included, shares QuickNoneState.
            case NONE:
                switch (context.getScene()) {
                    case TEAM_PAIR: return new TeamPairNoneState(context);
                    case QUICK_BATTLE: return new QuickBattleNoneState(context);
                    default: return new QuickNoneState(context);
                }
            // Five scenes have their own waited coordinator, for example
            // QUICK_RECOMMEND_DURING_COHOST gets QuickInvite4CoHostWaitedCoordinator. Any other
            // scene gets DefaultWaitedCoordinator.
            case WAITED:
                switch (context.getScene()) {
                    case TEAM_PAIR: return new TeamPairWaitedCoordinator(context);
                    case QUICK_BATTLE: return new QuickBattleWaitedCoordinator(context);
                    case QUICK_PAIR: return new PairWaitedCoordinator(context);
                    case QUICK_RECOMMEND: return new QuickPairWaitedCoordinator(context);
                    case QUICK_RECOMMEND_DURING_COHOST: return new QuickInvite4CoHostWaitedCoordinator(context);
                    default: return new DefaultWaitedCoordinator(context);
                }
            case INVITED:
                switch (context.getScene()) {
                    case TEAM_PAIR: return new TeamPairInvitedCoordinator(context);
                    case QUICK_PAIR: return new QuickPairInviteCoordinator(context);
                    default: return null;
                }
            case RECEIVED:
                switch (context.getScene()) {
                    case TEAM_PAIR: return new TeamPairReceivedCoordinator(context);
                    case QUICK_PAIR: return new QuickPairReceivedCoordinator(context);
                    default: return null;
                }
            // PREPARED has no fallback class, so an unlisted scene returns null.
            case PREPARED:
                switch (context.getScene()) {
                    case TEAM_PAIR: return new TeamPairPreparedState(context);
                    case QUICK_BATTLE: return new QuickBattlePreparedState(context);
                    case QUICK_PAIR: return new QuickPairPreparedState(context);
                    case QUICK_RECOMMEND: return new QuickRecommendPreparedState(context);
                    case QUICK_RECOMMEND_DURING_COHOST: return new QuickRecommendDuringCoHostPreparedState(context);
                    default: return null;
                }
        }
        // Reached only for a status with no case here. That status throws UnhandledStateException
        // rather than returning null.
        throw new UnhandledStateException();
    }
}
