/*
 * Keeps one LiveData per component instance and one per component type, so an observer can follow
 * a single instance or every component of a type. publish creates any missing holders for the
 * incoming models and pushes each model into both its instance holder and its type holder. For
 * incremental lists, when the config value allows, it then drops holders whose instance or type is
 * no longer in the list.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.slash.data.PageInfo
import java.util.concurrent.ConcurrentHashMap

class ComponentLiveDataStore {
    val liveDataByInstanceId: ConcurrentHashMap<String, MutableLiveData<SlashComponentModel>> =
        ConcurrentHashMap<String, MutableLiveData<SlashComponentModel>>()
    val liveDataByType: ConcurrentHashMap<ComponentType8, MutableLiveData<SlashComponentModel>> =
        ConcurrentHashMap<ComponentType8, MutableLiveData<SlashComponentModel>>()
    val pageInfoLiveData: MutableLiveData<PageInfo> = MutableLiveData<PageInfo>()

    /**
     * An existing holder is never replaced, so observers already attached to it keep receiving
     * values.
     */
    fun ensureInstanceLiveData(instanceId: String) {
        if (!this.liveDataByInstanceId.containsKey(instanceId)) {
            this.liveDataByInstanceId.put(instanceId, MutableLiveData<SlashComponentModel>())
        }
    }

    fun publish(
        models: List<SlashComponentModel>?,
        isIncremental: Boolean
    ) {
        if (models != null) {
            for (model in models) {
                ensureInstanceLiveData(model.instanceId)
                val type = model.componentType
                if (!this.liveDataByType.containsKey(type)) {
                    this.liveDataByType.put(type, MutableLiveData<SlashComponentModel>())
                }
                // For a full list, an entry with null data still gets its holders created above
                // but nothing is dispatched; incremental lists dispatch even null-data models.
                if (!isIncremental && model.componentData == null) continue
                val instanceLiveData =
                    this.liveDataByInstanceId[model.instanceId]
                if (instanceLiveData != null) {
                    dispatchValue(instanceLiveData, model)
                }
                val typeLiveData =
                    this.liveDataByType[model.componentType]
                if (typeLiveData != null) {
                    dispatchValue(typeLiveData, model)
                }
            }
        }
        // Pruning runs only for incremental lists when the configured value is at least 1. A
        // holder is removed only if it already holds a value and no model in this list shares its
        // key, so a null list removes every holder with a value, while holders that never got a
        // value stay.
        if (isIncremental && (ConfigValue.config.value as Number).toInt() >= 1) {
            // 移除本次列表中已不存在的实例
            val it = this.liveDataByInstanceId.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (entry.value.value != null) {
                    if (models != null && models.any { model -> model.instanceId == entry.key }) continue
                    SlashCenter.logger().log { "remove instance live data ${entry.key}" }
                    it.remove()
                }
            }
            // 移除本次列表中已不存在的组件类型
            val typeIt = this.liveDataByType.entries.iterator()
            while (typeIt.hasNext()) {
                val entry = typeIt.next()
                if (entry.value.value != null) {
                    if (models != null && models.any { model -> model.componentType == entry.key }) continue
                    SlashCenter.logger().log { "remove type live data ${entry.key}" }
                    typeIt.remove()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T> dispatchValue(
            liveData: MutableLiveData<T>,
            value: T
        ) {
            // setValue delivers synchronously, while postValue hands the value to the main thread,
            // where only the last of several pending posts is delivered.
            if (Looper.getMainLooper().getThread() === ViewUtils5.mainThread()) {
                liveData.setValue(value)
            } else {
                liveData.postValue(value)
            }
        }
    }
}
