/*
 * Zero-argument factory. Each invoke creates a new GameDownloadService for the captured search
 * card, with its keys set to game_info and reward_list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameRewardStateSupplier extends LambdaBase implements Function0 {
    public final SearchEntityCard host;
    public GameRewardStateSupplier(SearchEntityCard card) {
        super(0);
        this.host = card;
    }
    @Override
    public final Object invoke() {
        GameDownloadService wr = new GameDownloadService(this.host);
        wr.keys = ArrayUtils.asList(new String[]{"game_info", "reward_list"});
        return wr;
    }
}
