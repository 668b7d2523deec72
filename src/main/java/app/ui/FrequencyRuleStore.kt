/*
 * Reads and writes rule hit states in the repository's hitStates map, keyed by unique key, and
 * persists new ones unless the repository sets skipPersist.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState

class FrequencyRuleStore : RuleHitStateLookup {
    override fun getHitState(uniqueKey: String?): RuleHitState? {
        OutreachFrequencyManager.ruleHelper.onRuleDone { "getHitState $uniqueKey" }
        val repository = OutreachFrequencyManager.getRepository()
        return if (repository != null && uniqueKey != null) repository.hitStates[uniqueKey] else null
    }

    fun addState(uniqueKey: String?, state: RuleHitState?): Boolean {
        if (state == null) return false
        val repository = OutreachFrequencyManager.getRepository()
        val current = if (repository != null && uniqueKey != null) repository.hitStates[uniqueKey] else null
        // Storing an equal state again returns false, which keeps recordShow from reporting the
        // same show twice.
        if (current == state) return false
        OutreachFrequencyManager.ruleHelper.onRuleDone { "addState $uniqueKey" }
        val latestRepository = OutreachFrequencyManager.getRepository()
        if (latestRepository != null && uniqueKey != null) {
            latestRepository.hitStates[uniqueKey] = state
            if (!latestRepository.skipPersist) {
                latestRepository.persist(uniqueKey, state)
            }
        }
        // True also comes back when the repository or key is null, though nothing is stored in
        // that case.
        return true
    }
}
