package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlinx.coroutines.CoroutineExceptionHandler

public class AvatarDuoSessionState(
    val userId: String,
    val conversationId: String
) {
    val sessionKevaLazy = LazyFactory2.createLazy<Keva>(AFwS184S0000000_10.`get$arr$`(717))
    val scope: ScopeHolder = CoroutineScopeFactory2.create(
        CoroutineDispatchers.ioDispatcher.plus(
            CoroutineErrorHandler3(CoroutineExceptionHandler.Key, 40)
        )
    )
    val repository: StickerApi = StickerApiProvider.get()
    val chatSession: AvatarStickersDao

    @Volatile
    var released = false

    val taskStatus: MutableState<AvatarDuoTaskStatusComponent> =
        StateFlowSymbols.of(AvatarDuoTaskStatusComponent.UNKNOWN)
    val stickers: MutableState<List<StickerItem>> =
        StateFlowSymbols.of(EmptyList2)
    val sendingState: MutableState<Boolean> =
        StateFlowSymbols.of(false)

    init {
        ServiceLocator15.instance.init()

        chatSession = StickerDatabaseProvider.getDatabase(
            AppContextProvider2.getAppContext()
        ).avatarStickersDao()

        CoroutineLauncher6.launch(scope, null, null, SessionStateInitBlock(this, null), 3)
    }

    fun getKeva(): Keva = sessionKevaLazy.value

    fun getPrefKey(key: String): String {
        val sb = StringBuilderUtils.newBuilder()
        return StringBuilderUtils.build(sb.append(key).append(userId).append('_').append(conversationId))
    }
}
