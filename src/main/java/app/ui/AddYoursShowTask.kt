/*
 * Waits 200 ms, then asks the ability's topic repository to load add-yours data for this topic,
 * passing two callbacks built from the ability and the source.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlin.jvm.internal.AwS144S1100000_1
import kotlin.jvm.internal.AwS598S0100000_1

class AddYoursShowTask(
    private val ability: AddYoursListAbility,
    private val topic: String,
    private val source: String
) {

    suspend fun run() {
        DelayHelper2.delay(200L)
        // A null repository ends the task silently, so neither callback is built or run.
        val repo = ability.repoLazy.value as AddYoursStickerTopicRepoApi?
        if (repo == null) return
        repo.loadAddYours(
            topic,
            AwS144S1100000_1(ability, source, 7),
            AwS598S0100000_1(ability, 29)
        )
    }

}
