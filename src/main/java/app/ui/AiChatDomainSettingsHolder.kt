package app.ui

import com.ss.android.ugc.tools.common.experiment.AiChatDomainSettings
import kotlin.jvm.internal.AFwS199S0000000_21

object   AiChatDomainSettingsHolder {

    val defaultSettings = AiChatDomainSettings(
        "https://effectcdn.example/obj/ies.fe.effect.alisg/VP_guide_panel.mp4",
        "ies.fe.effect.alisg/visual_poet_action_bar_others.webp",
        "#",
        hashMapOf("comment" to "https://tos.example/obj/ic-aigc-sg/img_airemiximage_guide.jpg"),
        null
    )

    private val settingsLazy = lazy(AFwS199S0000000_21.`get$arr$`(561))

    fun getSettings(): AiChatDomainSettings = settingsLazy.value as AiChatDomainSettings
}
