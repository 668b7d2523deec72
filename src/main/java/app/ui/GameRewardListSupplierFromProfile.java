/*
 * Zero-argument factory. Each invoke creates a separate GamePreregisterService for the captured
 * profile page host, with its keys set to game_info and reward_list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameRewardListSupplierFromProfile extends LambdaBase implements Function0 {
    public final GameProfileMixPageHost host;
    public GameRewardListSupplierFromProfile(GameProfileMixPageHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public final Object invoke() {
        GamePreregisterService wr = new GamePreregisterService(this.host);
        wr.keys = ArrayUtils.asList(new String[]{"game_info", "reward_list"});
        return wr;
    }
}
