/*
 * Singleton holding a default DecisionUpdateConfig and a lazy wrapper around it.
 */
package app.ui

import com.bytedance.android.starship.strategy.DecisionUpdateConfig

object DecisionUpdateConfigHolder {
  val defaultDecisionUpdateConfig: DecisionUpdateConfig = DecisionUpdateConfig(false, 0, 0, 2, 8, null, null)
  val decisionUpdateConfigLazy: LazyValue = LazyFactory2.lazyValue { defaultDecisionUpdateConfig }
  val decisionUpdateConfig: DecisionUpdateConfig
    get() {
      // Reads the lazy value on each access; the cast throws ClassCastException if it holds
      // another type.
      return decisionUpdateConfigLazy.getValue() as DecisionUpdateConfig
    }
}
