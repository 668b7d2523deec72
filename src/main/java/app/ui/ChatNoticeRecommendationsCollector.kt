/*
 * Collects the effect-list flow of the assem's TypingRecommendationVM and hands each value to a
 * collector built from the assem; collect() suspends until that flow ends and throws
 * ClassCastException if the view model is another type.
 */
package app.ui

import Y.AgS276S0100000_10
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.suggestedemoji.SuggestedEmojiAssem
import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM

class ChatNoticeRecommendationsCollector(
    private val typingRecommendationViewModel: SuggestedEmojiAssem
) {
    suspend fun collect() {
        (typingRecommendationViewModel.assemViewModel() as TypingRecommendationVM).effectListState.flow.collect(
            AgS276S0100000_10(typingRecommendationViewModel, 57)
        )
    }
}
