/*
 * Resource loader whose load does nothing and whose challenge preparation returns null.
 */
package app.ui;

import android.content.Context;

import X._03KS;
import kotlin.jvm.functions.Function1;

public final class NoOpGameResourceLoader implements GameResourceLoader {

    @Override
    public void loadResource(Context context, String key, long timeoutMs, String source) {
        // No-op
    }

    /**
     * Returns null without calling callback, so callers must handle a null result.
     */
    @Override
    public Object prepareChallenge(GameChallengeCreateConfig gameChallengeCreateConfig, Function1 callback, _03KS continuation) {
        return null;
    }
}
