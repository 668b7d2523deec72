package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility

import kotlinx.coroutines.CoroutineScope

import unnamed.MessageConfig

/**
 * 拉取消息配置并回调；没有 ability 时回调 null
 */
fun fetchMessageConfigCoroutine(onResult: (MessageConfig?) -> Unit,
        ability: IMessageAbility?): suspend CoroutineScope.() -> Unit = {
    onResult(ability?.loadMessageConfig())
}
