package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel
import com.ss.android.ugc.aweme.im.sdk.common.report.ChatReportPageViewModelImpl
import kotlin.jvm.internal.AFwS184S0000000_10

class ChatPanelViewModelFactory(
    val kind: Int,
) : ViewModelProvider.Factory {
    override fun create(
        assemType: AssemType,
        extras: ViewModelCreationExtras,
    ): ViewModel? =
        if (kind in 0..3) ViewModelFactoryHelper.createViewModel(this, assemType, extras) else null

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> AwemeStatusViewModel() as T
            1 -> ChatReportPageViewModelImpl() as T
            2 -> ReflectiveServiceFactory.createTaskViewModel(
                impl = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.AISelfStickerInlineViewModelImpl",
                df = "com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker.AISelfStickerInlineViewModelImpl",
                fallback = AFwS184S0000000_10.`get$arr$`(274),
            ) as T
            3 -> ReflectiveServiceFactory.createTaskViewModel(
                impl = "com.ss.android.ugc.aweme.im.sticker.impl.stickerfav.AddStickerToFavViewModel",
                df = "com.ss.android.ugc.aweme.im.sticker.df.stickerfav.AddStickerToFavViewModel",
                fallback = AFwS184S0000000_10.`get$arr$`(275),
            ) as T
            else -> null as T
        }

    override fun create(
        modelClass: Class<*>,
        extras: ViewModelCreationExtras,
    ): ViewModel? =
        if (kind in 0..3) ViewModelFactoryHelper.createViewModelForClass(this, modelClass, extras) else null
}
