package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS244S0000000_16

class AnoleInitializer2(param: AnoleOwner) : PlayerRef {
    val anoleOwner: AnoleDependency = param

    private val context: Context by LazyValue3(AFwS244S0000000_16.`get$arr$`(442))

    val aweme: Aweme by LazyValue3(AFwS244S0000000_16.`get$arr$`(441))

    var anoleManager: IAnoleManager? = null

    override fun getDependency(): Any {
        return anoleOwner
    }

    override fun initialize() {
        val aid = this.aweme.aid
        val awemeRawAd = this.aweme.awemeRawAd
        if (aid == null || awemeRawAd == null) {
            return
        }
        val service = ServiceManager.get().getService(IAnoleService::class.java)
        val componentHost = AdComponentHost(
            aid,
            this.aweme.groupId, this.aweme, awemeRawAd
        )
        this.anoleManager = service.createAnoleManager(
            this.context, null,
            componentHost,
            AnoleLoadCallback(this),
            null
        )
    }
}
