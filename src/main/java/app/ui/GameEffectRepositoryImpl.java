/*
 * Implements the repository by handing out objects kept in settings holder classes and by
 * answering every effect call at once with a fixed result. Each accessor first reads the
 * interface's constant, which initialises that holder, and then returns the value stored in a
 * holder field, so this class keeps no state of its own.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMGameCameraInfo;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._03KS;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameEffectRepositoryImpl implements GameEffectRepository {
    @Override
    public final GameAnalyticsTracker getAnalyticsTracker() {
        GameAnalyticsTracker.settings.getClass();
        return GroupShotSettingsHolder.trackerLazy.getValue();
    }

    @Override
    public final GameChallengeChecker getConfigProvider() {
        GameChallengeChecker.settings.getClass();
        return GameChallengeHolder.challengeHolderLazy.getValue();
    }

    @Override
    public final GroupTaskCounter getTaskCounter() {
        // Both steps reach InteractiveTaskSettingsHolder, because DEFAULT is its INSTANCE and
        // taskCounterLazy is one of its fields.
        GroupTaskCounter.DEFAULT.getClass();
        return InteractiveTaskSettingsHolder.taskCounterLazy.getValue();
    }

    @Override
    public final GameResourceLoader getResourceLoader() {
        GameResourceLoader.settings.getClass();
        return GameChallengeSettingsHolder.resourceLoaderLazy.getValue();
    }

    @Override
    public final Object saveCameraInfo(Context context, IMGameCameraInfo cameraInfo, _03KS<? super Unit> continuation) {
        // Returns Unit at once without using the context, the camera info or the continuation.
        return Unit.INSTANCE;
    }

    @Override
    public final Object isEffectValid(String effectId, _03KS<? super Boolean> continuation) {
        // Every effect id, null included, is reported as invalid.
        return Boolean.FALSE;
    }

    @Override
    public final Object prepareEffect(Context context, Effect effect, GameChallengePlayGameRequiredData gameChallengePlayGameRequiredData, GameMainFlowEventParameters gameMainFlowEventParameters, _03KS<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadEffect(Context context, String effectId, GameChallengePlayGameRequiredData gameChallengePlayGameRequiredData, GameMainFlowEventParameters gameMainFlowEventParameters, Function1<? super Effect, Unit> callback, _03KS<? super Unit> continuation) {
        // Returns without calling callback, so no Effect reaches it from here.
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchCameraInfo(Context context, Effect effect, GameChallengePlayGameRequiredData gameChallengePlayGameRequiredData, GameMainFlowEventParameters gameMainFlowEventParameters, _03KS<? super IMGameCameraInfo> continuation) {
        // Callers receive a null camera info and must handle it.
        return null;
    }
}
