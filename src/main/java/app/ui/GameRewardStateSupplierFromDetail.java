/*
 * Zero-argument factory. Each invoke creates a separate GameDownloadService for the captured
 * detail page host, with its keys set to game_info and reward_list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameRewardStateSupplierFromDetail extends LambdaBase implements Function0 {

    public final GameDetailMixPageHost host;

    public GameRewardStateSupplierFromDetail(GameDetailMixPageHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        GameDownloadService wr = new GameDownloadService(host);
        wr.keys = ArrayUtils.asList(new String[]{"game_info", "reward_list"});
        return wr;
    }
}
