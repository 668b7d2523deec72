package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReasonsData

/**
 * <p>
 * data param class PushSettingsLoginState.
 * </p>
 */
data class PushSettingsLoginState(
        val dynamicUISettings: List<PushCategoryGroup> = emptyList(),
        val loadingState: AsyncState<Boolean> = Uninitialized,
        val toastString: ResultHolder<Int>? = null,
        val emailCheckerState: PushSettingsAction? = null, //邮箱认证
        val smsCheckerState: SmsCheckStatus? = null, //手机号认证
        val bottomRadiosChangeState: BottomRadiosChangeState? = null,
        val pushOffReasonsData: Pair<String, PushOffReasonsData>? = null,
): MavericksState
