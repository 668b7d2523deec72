/*
 * Removes and binds the challenge ids an effect carries on a video publish edit model, and reads
 * two flags from an effect's extras. Removal matches each id against the model's read text
 * challenges, removes any match from the model, and drops the id. It then refreshes the publish
 * service and hands the removed set to PublishChallengeUpdater. Binding starts one ChallengeLoader
 * per id.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

object PublishChallengeHelper {
    @JvmStatic
    fun isVoiceClone(effect: Effect?): Boolean {
        return EffectExtraHelper.getBoolean(effect, false, "is_voice_clone")
    }

    @JvmStatic
    fun getFromTag(effect: Effect?): String {
        // A missing "from_tag" value becomes an empty string, so callers never get null.
        return EffectExtraHelper.getString(effect, "from_tag") ?: ""
    }

    @JvmStatic
    fun removeReadChallenges(
        readChallenges: List<String>,
        editModel: VideoPublishEditModel,
    ) {
        // The set keeps the order of removal, and an id listed twice adds its challenge only once.
        val challenges = LinkedHashSet<AVChallenge>()
        for (cid in readChallenges) {
            val challenge = editModel.textStickerChallenges
                ?.readTextChallenges
                ?.firstOrNull { it.cid == cid }
            if (challenge != null) {
                editModel.removeTitleAndChallenge(challenge)
                challenges.add(challenge)
            }
            // This runs even when no matching challenge was found, so the id is dropped from the
            // read list either way.
            editModel.textStickerChallenges?.removeReadTextChallenge(cid) { }
        }

        ServiceLocator30
            .get()
            .publishService
            .refresh()
        PublishChallengeUpdater.update(editModel, challenges)
    }

    @JvmStatic
    fun removeEffectChallenges(
        editModel: VideoPublishEditModel,
        effect: Effect,
    ) {
        // With a null challenge list nothing is removed, but the refresh and the update still run.
        val challenges = effect.challenge ?: emptyList()
        removeReadChallenges(challenges, editModel)
    }

    @JvmStatic
    fun bindChallenges(
        owner: LifecycleOwner,
        editModel: VideoPublishEditModel?,
        effect: Effect,
    ) {
        val challenges = effect.challenge ?: emptyList()
        // Each id gets its own loader tied to the owner, and a null edit model is passed to the
        // callback as is.
        for (cid in challenges) {
            val loader = ChallengeLoader(cid, owner)
            loader.loadChallenge(
                ModelChallengeCallback(editModel)
            )
        }
    }
}
