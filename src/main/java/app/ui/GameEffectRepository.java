/*
 * Contract for fetching, checking, loading and preparing game effects and camera info, plus
 * accessors for the tracker, challenge checker, task counter and resource loader that game code
 * needs. Methods with a trailing _03KS argument return Object rather than a typed value, and
 * GameEffectRepositoryImpl returns its results from them directly.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03KS;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GameEffectRepository {
    /**
     * Reading DEFAULT initialises ScheduledTaskSettingsHolder through its INSTANCE field.
     */
    ScheduledTaskSettingsHolder DEFAULT = ScheduledTaskSettingsHolder.INSTANCE;

    Object fetchCameraInfo(Context context, Effect effect, GameChallengePlayGameRequiredData gameData, GameMainFlowEventParameters mainFlowEventParams, _03KS<? super IMGameCameraInfo> continuation);

    GameAnalyticsTracker getAnalyticsTracker();

    GameChallengeChecker getConfigProvider();

    GroupTaskCounter getTaskCounter();

    Object isEffectValid(String effectId, _03KS<? super Boolean> continuation);

    /**
     * The callback receives an Effect and returns Unit, and it is separate from the Object this
     * method returns.
     */
    Object loadEffect(Context context, String effectId, GameChallengePlayGameRequiredData gameData, GameMainFlowEventParameters mainFlowEventParams, Function1<? super Effect, Unit> callback, _03KS<? super Unit> continuation);

    Object prepareEffect(Context context, Effect effect, GameChallengePlayGameRequiredData gameData, GameMainFlowEventParameters mainFlowEventParams, _03KS<? super Unit> continuation);

    Object saveCameraInfo(Context context, IMGameCameraInfo cameraInfo, _03KS<? super Unit> continuation);

    GameResourceLoader getResourceLoader();
}
