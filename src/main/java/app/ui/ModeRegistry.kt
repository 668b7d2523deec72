/*
 * Holds process-wide the set of active modes and the callbacks for each mode, and answers whether
 * a mode counts as available given the other active modes. activate and deactivate update the set
 * and then call every registered callback with its own mode's fresh availability. addListener
 * calls the new callback at once.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeCommerceRenewSetting
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * K歌模式注册表
 */
object ModeRegistry {
    /**
     * 电商商品模式是否启用过
     */
    var commerceGoodsEnabled: Boolean = false
    /**
     * 本地生活商品模式是否启用
     */
    var localServiceGoodsEnabled = false
    /**
     * 当前已启用模式
     */
    val activeFlags = ConcurrentHashSet<ApplyStatus>()
    /**
     * 监听
     */
    val listeners = ConcurrentHashMap<ApplyStatus, CopyOnWriteArrayList<Function1<Boolean, Unit>>>()

    /**
     * Compares bit flags of the other active modes. With LiveKaraokeCommerceRenewSetting on, one
     * other mode sharing any bit is enough; with it off, a bit must be common to the flag and
     * every other mode. For a flag of 0b011 and others of 0b001 and 0b010, on gives true, while
     * off gives 0b000 and false. KARAOKE is also available while localServiceGoodsEnabled is set,
     * or with the setting on once commerceGoodsEnabled is set.
     */
    fun isAvailable(flag: ApplyStatus): Boolean {
        Logger26.info("BM#check", "$flag, current: ${activeFlags.joinToString { it.name }}")
        Logger26.info("BM#check", "K: ${ApplyStatus.KARAOKE.flag}, C: ${ApplyStatus.COMMERCE_GOODS.flag}")
        Logger26.info("BM#check", "And: ${ApplyStatus.KARAOKE.flag and ApplyStatus.COMMERCE_GOODS.flag}")
        val list = ArrayList<ApplyStatus>()
        for (item in activeFlags) {
            if (item != flag) {
                list.add(item)
            }
        }
        if (list.isNotEmpty()) {
            if (LiveKaraokeCommerceRenewSetting.getValue()) {
                if (list.isNotEmpty()) {
                    for (k in list) {
                        if ((k.flag and flag.flag) > 0) {
                            return true
                        }
                    }
                }
            } else {
                val ks = list.map { it.flag }
                val res = ks.fold(flag.flag) { t1, t2 -> t1 and t2 }
                if (res != 0) {
                    return true
                }
            }
        }
        if (flag == ApplyStatus.KARAOKE) {
            if (localServiceGoodsEnabled) {
                return true
            }
        }
        return (LiveKaraokeCommerceRenewSetting.getValue() && flag == ApplyStatus.KARAOKE && commerceGoodsEnabled)
    }

    fun isActive(flag: ApplyStatus): Boolean =
        activeFlags.contains(flag)

    /**
     * 监听某个模式的切换
     */
    fun addListener(flag: ApplyStatus, result: Function1<Boolean, Unit>) {
        // A new list is created when none, or an empty one, is stored; otherwise the callback is
        // appended, with duplicates kept.
        if (listeners[flag].isNullOrEmpty()) {
            listeners[flag] = CopyOnWriteArrayList<Function1<Boolean, Unit>>().apply {
               add(result)
            }
        } else {
            listeners[flag]?.add(result)
        }
        // The callback receives the current availability as soon as it is registered.
        result.invoke(isAvailable(flag))
    }

    fun activate(flag: ApplyStatus) {
        if (flag == ApplyStatus.COMMERCE_GOODS) {
            // Stays true after this; deactivate never clears it.
            commerceGoodsEnabled = true
        }
        if (flag == ApplyStatus.LOCAL_SERVICE_GOODS) {
            localServiceGoodsEnabled = true
        }
        activeFlags.add(flag)
        // The lambda's flag is each registered mode, not the argument, so every callback hears its
        // own mode's availability.
        listeners.forEach { (flag, lst) ->
            lst.forEach {
                it.invoke(isAvailable(flag))
            }
        }
    }

    fun deactivate(flag: ApplyStatus) {
        // Deactivating an inactive mode does nothing and notifies no one.
        if (activeFlags.contains(flag)) {
            activeFlags.remove(flag)
            listeners.forEach { (flag, lst) ->
                lst.forEach {
                    it.invoke(isAvailable(flag))
                }
            }
            // Cleared after the callbacks have run, so during this notification KARAOKE still
            // reports available through localServiceGoodsEnabled.
            if (flag == ApplyStatus.LOCAL_SERVICE_GOODS) {
                localServiceGoodsEnabled = false
            }
        }
    }
}
