/*
 * Plug-in contract for one mock rank animation: its scenario, animation type, trigger check and
 * manager preparation.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.api.RankAnimationType;

public interface MockAnimationStrategy {

    boolean canTrigger(RankEntranceManager baseManager);

    RankEntranceManager prepare(RankEntranceManager baseManager);

    AnimationScenario scenario();

    RankAnimationType getAnimationType();
}
