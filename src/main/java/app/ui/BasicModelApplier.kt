/*
 * Copies fields from a BasicModel into the VideoPublishEditModel held in the parameter holder. The
 * track's entry source and shoot way go onto the edit model itself, with empty-string defaults.
 * Track, mention, challenges, challenge, title and the two extra maps go onto the creative model's
 * tangram persistence model, which is re-read before each write and skipped when null.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.aweme.creation.base.BasicModel

internal class BasicModelApplier : ConfigFactory3<BasicModel, Unit> {
    override fun apply(basicModel: BasicModel, parameterHolder: ServiceContainerImpl, parseContext: BindingContinuation) {
        // The holder must contain a VideoPublishEditModel under its class name; a missing entry
        // makes this non-null cast throw.
        val videoPublishEditModel = parameterHolder.get(VideoPublishEditModel::class.java.name) as VideoPublishEditModel
        var trackModel = basicModel.track
        if (trackModel != null) {
            val enterFrom = trackModel.enterFrom
            // A null entry source or shoot way becomes an empty string, so the edit model never
            // holds null for either.
            videoPublishEditModel.setEnterFrom(if (enterFrom != null) enterFrom else "")
            val str = trackModel.shootWay
            videoPublishEditModel.mShootWay = if (str == null) "" else str;

            val tangramPersistenceModel = videoPublishEditModel.creativeModel.tangramPersistenceModel
            if (tangramPersistenceModel != null) {
                // When there is no persistence model, only the two strings above are applied.
                tangramPersistenceModel.trackModel = trackModel
            }
        }
        var mentionModel = basicModel.mention
        if (mentionModel != null) {
            val tangramPersistenceModel2 = videoPublishEditModel.creativeModel.tangramPersistenceModel
            if (tangramPersistenceModel2 != null) {
                // Mention, challenges, challenge and title are copied only when non-null, so a
                // null in the basic model leaves the earlier persistence value untouched.
                tangramPersistenceModel2.mentionModel = mentionModel
            }
        }

        var challengeList = basicModel.challenges
        if (challengeList != null) {
            val tangramPersistenceModel3 = videoPublishEditModel.creativeModel.tangramPersistenceModel
            if (tangramPersistenceModel3 != null) {
                tangramPersistenceModel3.challenges = challengeList
            }
        }

        val challengeModel = basicModel.challenge
        if (challengeModel != null) {
            val tangramPersistenceModel4 = videoPublishEditModel.creativeModel.tangramPersistenceModel
            if (tangramPersistenceModel4 != null) {
                tangramPersistenceModel4.challengeModel = challengeModel
            }
        }

        val str2 = basicModel.publishTitle
        if (str2 != null) {
            val tangramPersistenceModel5 = videoPublishEditModel.creativeModel.tangramPersistenceModel
            if (tangramPersistenceModel5 != null) {
                tangramPersistenceModel5.publishTitle = str2
            }
        }

        val tangramPersistenceModel6 = videoPublishEditModel.creativeModel.tangramPersistenceModel
        if (tangramPersistenceModel6 != null) {
            // Unlike the fields above, both extra maps are assigned without a null check, so a
            // null dictionary clears the stored map.
            tangramPersistenceModel6.extraMap = basicModel.extraDict
        }

        val tangramPersistenceModel7 = videoPublishEditModel.creativeModel.tangramPersistenceModel
        if (tangramPersistenceModel7 != null) {
            tangramPersistenceModel7.extraCreateAwemeFormMap = basicModel.createAwemeDict
        }
    }
}
