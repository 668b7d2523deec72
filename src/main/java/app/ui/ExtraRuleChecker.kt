/*
 * Runs an extra rule for an event with non-empty params and a rule name. It reports one hit when
 * the lazily created RuleRunner does not return a positive match.
 */
package app.ui

class ExtraRuleChecker : ParamsRule {

  val ruleRunner = lazy {
    RuleRunner()
  }

  override fun check(event: ParamsEvent, match: RuleMatch, isEnable: Boolean): List<RuleHit> {
    if (isEnable.not()) return emptyList()
    val params = event.bcmParams?.toMap()
    val ruleName = match.ruleName
    if (params.isNullOrEmpty() || ruleName.isNullOrEmpty()) return emptyList()
    runCatching {
      val rs = ruleRunner.value.run()
      BtmLogger.d("Params_ExtraRule", { "extra rule checked - event: $event, ruleName: $ruleName, result: $rs" }, true)
      // A null or false matched both count as a hit, while an exception yields no hit.
      if (rs.matched != true) {
        return listOf(RuleHit(ruleName))
      }
    }
    return emptyList()
  }
}
