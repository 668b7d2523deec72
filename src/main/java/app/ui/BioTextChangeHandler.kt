package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileBioViewModel
import kotlin.jvm.internal.AFwS259S0000000_25
import kotlin.jvm.internal.AwS133S1100000_25
import kotlin.jvm.internal.AwS20S2000000_25

/**
 * BioTextChangeHandler — 编辑资料简介文本变化处理器
 *
 * 行为：
 * - 构造时绑定到 EditProfileBioViewModel，onBioChanged 中处理文本变化：
 *   1. MentionInBio 特性开启且带有提及信息时，记录当前用户已使用 @提及 功能
 *   2. 当输入框非空时，关闭简介编辑提示
 *   3. 发射编辑中状态给 ViewModel
 *   4. 根据文本是否为空，切换状态标记
 *   5. 发射同步状态给关联的 ViewModel
 *   6. 发送编辑事件
 */
class BioTextChangeHandler(
    @JvmField val model: EditProfileBioViewModel
) : BioChangeListener {
    override fun onBioChanged(bio: String, extraInfos: List<SignatureExtraInfo>) {
        val viewModel = this.model
        val curUserId = (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId()
        if (curUserId != null) {
            if (MentionInBioFeature.isEnabled()) {
                val keva = MentionTooltipFreqControl.keva
                if (!keva.getBoolean(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(curUserId)), false)) {
                    if (!extraInfos.isEmpty()) {
                        keva.storeBoolean(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("is_mention_in_bio_function_used_").append(curUserId)), true)
                    }
                }
            }
            if (StringParser.isNotEmpty(bio)) {
                val kevaOrErrorUtilsInstance2 = BioHintKevaHolder.keva
                if (kevaOrErrorUtilsInstance2 != null) {
                    kevaOrErrorUtilsInstance2.storeBoolean("profile_v2_show_bio_hint", false)
                }
            }
            viewModel.setState(AwS133S1100000_25(bio, extraInfos, 3))
            val textEmpty = TextUtils.isEmpty(bio)
            val status = if (!TextUtils.isEmpty(bio)) "bold" else "blank"
            try {
                if (textEmpty) {
                    if ((viewModel.getState() as BioViewState).cutSameHelper) {
                        viewModel.setState(AFwS259S0000000_25.`get$arr$`(35))
                    }
                } else {
                    if (!(viewModel.getState() as BioViewState).cutSameHelper) {
                        viewModel.setState(AFwS259S0000000_25.`get$arr$`(36))
                    }
                }
                val vM = viewModel.syncViewModel
                vM!!.setState(AwS20S2000000_25("bio", status, 0))
            } catch (unused: UnsupportedOperationException) {
            }
            EventBus2.post(EditingOnlyEvent(false))
        }
    }
}
