/*
 * Waits 200 ms, then asks the ability's topic repository for recommended topics, passing two
 * callbacks built from the ability; nothing loads if the repository is null.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS598S0100000_1

class RecommendTopicOnEmpty(
    private val ability: AddYoursListAbility,
    private val topic: String
) {

    suspend fun run() {
        // The pause comes before the repository is read, so a null repository still costs the full
        // delay.
        DelayHelper2.delay(200L)
        val repo = ability.repoLazy.value as AddYoursStickerTopicRepoApi?
        if (repo == null) return
        repo.loadRecommendTopics(
            AwS528S0100000_1(ability, 486),
            AwS598S0100000_1(ability, 30)
        )
    }

}
