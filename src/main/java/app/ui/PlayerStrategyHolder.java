/*
 * Picks the PlayerControl2 implementation once, at construction, from config and feature flags.
 * The strategy-center player takes precedence, then the refactored PlayerImpl, and otherwise
 * PlayerController5. PlayerImpl and PlayerController5 are wrapped in PlayerMessageHolder when the
 * wrapper flag is on. Each holder creates its own fresh PlayerOptions3.
 */
package app.ui;

public final class PlayerStrategyHolder {
    public final PlayerControl2 strategy;

    public PlayerStrategyHolder() {
        PlayerOptions3 playerOptions = new PlayerOptions3();
        if (PlayerFactory.getInstance().getConfig().isEnableTTKPlayStrategyCenter()) {
            strategy = new StrategyPlayer(playerOptions);
        } else if (PlayerFactory.getInstance().getConfig().isEnablePlayerImplRefactor()) {
            if (FeatureFlags122.isPlayerWrapperEnabled()) {
                strategy = new PlayerMessageHolder(new PlayerImpl(playerOptions));
            } else {
                strategy = new PlayerImpl(playerOptions);
            }
        } else {
            if (FeatureFlags122.isPlayerWrapperEnabled()) {
                strategy = new PlayerMessageHolder(new PlayerController5(playerOptions));
            } else {
                strategy = new PlayerController5(playerOptions);
            }
        }
    }

}
