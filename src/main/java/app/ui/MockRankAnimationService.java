/*
 * Keeps at most one MockAnimationStrategy per AnimationScenario and runs the matching one on
 * request. triggerAnimation looks up the scenario and, if the strategy agrees, launches a
 * MockAnimationCoroutine on an IO-dispatcher scope and keeps its job. release acts on that job and
 * empties the map.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;

import java.util.HashMap;

import kotlinx.coroutines.JobSupport;

public final class MockRankAnimationService implements MockAnimationService {
   public final HashMap<AnimationScenario, MockAnimationStrategy> strategies = new HashMap<>();
   public Job triggerJob;

    @Override
   public void registerStrategy(MockAnimationStrategy strategy) {
      AnimationScenario scenario = strategy.scenario();
      // Registering a second strategy for the same scenario replaces the first, since the map is
      // keyed by scenario.
      this.strategies.put(scenario, strategy);
      LiveLogger.log("MockAnimationServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Registered strategy for scenario: ").append(scenario.name()).append(", animation type: ").append(strategy.getAnimationType())));
   }

    @Override
   public void triggerAnimation(RankEntranceManager baseManager, AnimationScenario scenario, RankEntranceWidget rankWidget) {
      LiveLogger.log("MockAnimationServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Triggering mock animation with delay for scenario: ").append(scenario.name())));
      MockAnimationStrategy strategy = this.strategies.get(scenario);
      // An unregistered scenario and a strategy whose canTrigger returns false both end in the log
      // line only.
      if (strategy != null && strategy.canTrigger(baseManager)) {
         CoroutineDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
         this.triggerJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.dispatcher), null, null, new MockAnimationCoroutine(strategy, baseManager, scenario, rankWidget, null), 3);
      } else {
         LiveLogger.log("MockAnimationServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No strategy available or cannot trigger for scenario: ").append(scenario.name())));
      }

   }

    @Override
   public void release() {
      JobSupport support = this.triggerJob;
      if (support != null) {
         support.LIZ(null);
      }

      // The size is taken before clear, so the log reports how many strategies were removed.
      int size = this.strategies.size();
      this.strategies.clear();
      LiveLogger.log("MockAnimationServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Released ").append(size).append(" strategies")));
   }
}
