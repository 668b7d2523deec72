package app.ui

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.jvm.internal.AFwS193S0000000_17

object GamePartnershipHelper {
    @JvmField
    var liveMode: LiveMode = LiveMode.VIDEO

    @JvmField
    val gameService: DeferredValue2<IGamePartnershipService?> =
        LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(31))

    @JvmField
    val listener = GamePartnershipJsListener()
}
