package app.ui

import com.ss.android.ugc.aweme.im.service.service.IIMBulletinBoardService
import kotlin.jvm.internal.AFwS208S0000000_28

object BulletinServiceHolder {
    private val serviceLazy: Lazy<IIMBulletinBoardService> = LazyFactory2.create(AFwS208S0000000_28.`get$arr$`(78))
    private val bridge = BulletinBridge()

    fun getService(): IIMBulletinBoardService {
        return serviceLazy.value
    }
}
