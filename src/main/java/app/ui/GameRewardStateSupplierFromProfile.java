/*
 * Zero-argument factory. Each invoke creates a separate GameDownloadService for the captured
 * profile page host, with its keys set to game_info and reward_list, so instances never share key
 * lists.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameRewardStateSupplierFromProfile extends LambdaBase implements Function0 {
    public final GameProfileMixPageHost host;

    public GameRewardStateSupplierFromProfile(GameProfileMixPageHost gameProfileMixPageHost) {
        super(0);
        this.host = gameProfileMixPageHost;
    }

    @Override
    public final Object invoke() {
        GameDownloadService gameDownloadService = new GameDownloadService(this.host);
        gameDownloadService.keys = ArrayUtils.asList(new String[]{"game_info", "reward_list"});
        return gameDownloadService;
    }
}
