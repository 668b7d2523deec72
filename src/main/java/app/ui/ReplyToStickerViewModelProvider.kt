package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AwS528S0100000_1

class ReplyToStickerViewModelProvider(val assem: TypingRecommendationPanelAssem) :
    () -> Any? {

    override fun invoke(): Any? {
        return ViewModelScopeFactory.createAssemVmLazy(
            assem,
            ViewModelScopeFactory.createVmResolver(
                assem,
                ReplyToStickerRecommendationViewModel::class
            ),
            CompetitionCallbackSingleton,
            MainDispatcher.instance,
            AwS528S0100000_1(
                ReplyToStickerRecommendationViewModel::class, 6
            ),
            AFwS232S0000000_10.`get$arr$`(11),
            null, true,
        ).value
    }
}
