package app.ui

import X._0snw
import X._0spW
import android.bluetooth.BluetoothManager
import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS211S0000000_30

class NearbyBleManager(val scanConfig: DisposableBag) {

    private val bluetoothManager: BluetoothManager = ColorResolver2.resolveService(
        ServiceManager.get().getService(IAppContextService::class.java).getApplicationContext(),
        BluetoothManager::class.java
    )
    
    private val executor: ExecutorService = ViewUtils5.createExecutor(1)
    
    private val scheduler: _0spW = _0spW(this.executor)
    
    private val expiryTimer: ExpiryTimer = Observable4.timer(
        (SearchHotwordHolder.setting.getValue() as Number).toInt(),
        TimeUnit.MILLISECONDS
    )
    
    private val itemChangeNotifier: _0snw<BleItem> = _0snw()
    
    private val expiryMillisLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(593))
    private val scanIntervalLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(592))
    private val scanDurationLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(589))
    private val connectTimeoutLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(591))
    private val retryDelayLazy = LazyFactory2.lazy(AFwS211S0000000_30.`get$arr$`(590))
    
    private val items = LinkedList<BleItem>()
    private val lastSeenTimes = ConcurrentHashMap<String, Long>(HashMap())
    private val addressNames = ConcurrentHashMap<String, String>(HashMap())

    // Drops items and timestamps that were not seen within the expiry window.
    fun pruneObsoleteItems() {
        val loggers = ImLogger.loggers
        val logger = loggers.forChannel(LogChannel.CONNECT_NOW)
        logger.d2("NearbyBleManager", "calling pruneObsoleteItems")

        synchronized(this.items) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val lastSeen = lastSeenTimes[item.identifier]
                val time = if (lastSeen != null) lastSeen.toLong() + (expiryMillisLazy.value as Number).toLong() else 0L
                
                if (time < System.currentTimeMillis()) {
                    val loggerRemoved = ImLogger.loggers.forChannel(LogChannel.CONNECT_NOW)
                    val msgBuilder = StringBuilderUtils.newBuilder()
                    msgBuilder.append("EXPIRE removed ")
                    msgBuilder.append(item.identifier)
                    loggerRemoved.d2("NearbyBleManager", StringBuilderUtils.toText(msgBuilder))
                    iterator.remove()
                }
            }
        }
        
        val iterator2 = lastSeenTimes.keys.iterator()
        while (iterator2.hasNext()) {
            val key = iterator2.next()
            val lastSeen = lastSeenTimes[key]
            val time = if (lastSeen != null) lastSeen.toLong() + (expiryMillisLazy.value as Number).toLong() else 0L
            if (time < System.currentTimeMillis()) {
                lastSeenTimes.remove(key)
            }
        }
    }
}
