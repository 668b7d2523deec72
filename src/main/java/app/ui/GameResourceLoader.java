/*
 * Loader contract with a void resource load that takes a timeout in milliseconds and a challenge
 * preparation that returns Object. Reading settings initialises GameChallengeSettingsHolder.
 */
package app.ui;

import android.content.Context;

import X._03KS;
import kotlin.jvm.functions.Function1;

public interface GameResourceLoader {
    GameChallengeSettingsHolder settings = GameChallengeSettingsHolder.INSTANCE;

    void loadResource(Context context, String key, long timeoutMs, String source);

    Object prepareChallenge(GameChallengeCreateConfig gameChallengeCreateConfig, Function1 callback, _03KS continuation);
}
