/*
 * Looks up a rule for each event's btm and, on a match, posts a task that runs every registered
 * params rule.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

object ParamsChecker {

  private const val TAG = "ParamsChecker"

  val ruleStore = RuleStore()

  val rules =
    CopyOnWriteArrayList<ParamsRule>(listOf(ChainParamsRule(), PageParamsRule(), BtmParamsRule(), ExtraRuleChecker()))

  @JvmStatic
  fun check(event: ParamsEvent) {
    val match = ruleStore.match(event.btm)
    if (match == null) {
      BtmLogger.d(TAG, { "check event: $event, no rule matched" }, false)
      return
    }
    BtmLogger.d(TAG, { "check event: $event, match: $match" }, false)
    // The enable flag is read when the posted task runs, not when check is called, and the
    // copy-on-write list lets rules change during the loop.
    BtmHandlerUtils.post(Runnable {
      rules.forEach { rule ->
        rule.check(event, match, BtmSettings.paramChecker == 1)
      }
    }, false)
  }
}
