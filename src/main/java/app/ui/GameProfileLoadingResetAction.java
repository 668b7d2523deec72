/*
 * Function0 that clears the profile host's loadingHomeDetail flag when invoked and returns Unit,
 * leaving all other host state alone.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda: sets the host's loadingHomeDetail flag to false.
 */
public final class GameProfileLoadingResetAction extends LambdaBase implements Function0 {

    public final GameProfileMixPageHost host;

    public GameProfileLoadingResetAction(GameProfileMixPageHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.loadingHomeDetail = false;
        return Unit.INSTANCE;
    }
}
