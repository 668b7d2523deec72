/*
 * Forwards every questionnaire call and the count property to one implementation obtained through
 * pluggableSpi, so callers can use this singleton directly instead of resolving the service
 * themselves.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.IRepetitiveVideoQuestionnaireService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object QuestionnaireServiceProxy : IRepetitiveVideoQuestionnaireService {

    /**
     * Resolved once, when the object is first initialised; a null lookup makes requireNotNull
     * throw IllegalArgumentException, so the object cannot initialise.
     */
    private val delegate: IRepetitiveVideoQuestionnaireService =
        requireNotNull(pluggableSpi(IRepetitiveVideoQuestionnaireService::class.java))

    override fun shouldShowQuestionnaire(awemeRate: Long): Boolean {
        return delegate.shouldShowQuestionnaire(awemeRate)
    }

    override fun canShowQuestionnaire(i: Long): Boolean {
        return delegate.canShowQuestionnaire(i)
    }

    override fun recordAweme(aweme: Aweme) {
        return delegate.recordAweme(aweme)
    }

    override fun reset() {
        return delegate.reset()
    }

    override fun dismiss() {
        return delegate.dismiss()
    }

    override val questionnaireCount: Int
        get() = delegate.questionnaireCount
}
