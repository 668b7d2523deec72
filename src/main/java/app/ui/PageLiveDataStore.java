/*
 * Keeps LiveData holders for component models, one per instance id and one per component type,
 * plus a holder for page info. publishComponents first creates any missing holders so observers
 * can attach before data arrives. It then sets values only on a refresh or when a component
 * carries data. Writes use setValue on the main thread and postValue on other threads.
 */
package app.ui;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hybrid.spark.raven.data.PageInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面级别 LiveData 存储
 * <p>
 * 负责管理实例级别和类型级别的 LiveData，
 * 提供组件数据发布功能。
 */
public final class PageLiveDataStore {
    public final ConcurrentHashMap<String, MutableLiveData<ComponentModel>> liveDataByName = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<ComponentType9, MutableLiveData<ComponentModel>> liveDataByType = new ConcurrentHashMap<>();
    public final MutableLiveData<PageInfo> pageInfoLiveData = new MutableLiveData<>();

    /**
     * 确保实例级别的 MutableLiveData 存在
     */
    public final void ensureLiveData(String instanceId) {
        // computeIfAbsent is atomic on ConcurrentHashMap. Concurrent calls for the same id share
        // one holder, and an existing holder keeps its value and observers.
        liveDataByName.computeIfAbsent(instanceId, key -> new MutableLiveData<>());
    }

    /**
     * 发布组件数据快照
     * <p>
     * 将组件数据发布到实例级别和类型级别的 LiveData 中，
     * 支持只有名称（确保观察链路存在）或有数据（发布更新）两种情况。
     */
    public final void publishComponents(List<ComponentModel> components, boolean isRefresh) {
        if (components == null) return;

        for (ComponentModel component : components) {
            // 确保实例级别 LiveData 存在
            ensureLiveData(component.instanceId);
            // 确保类型级别 LiveData 存在
            liveDataByType.computeIfAbsent(component.type, key -> new MutableLiveData<>());

            // 刷新或有数据则发布，否则仅确保 LiveData 容器就绪
            if (isRefresh || component.data != null) {
                // The instance holder and the type holder receive the same component object.
                MutableLiveData<ComponentModel> instanceLD = liveDataByName.get(component.instanceId);
                if (instanceLD != null) {
                    setLiveDataValue(instanceLD, component);
                }

                // If a list holds two components of the same type, the type holder ends up holding
                // the later one. Off the main thread, postValue keeps only the latest pending
                // value, so observers may see only that last component.
                MutableLiveData<ComponentModel> typeLD = liveDataByType.get(component.type);
                if (typeLD != null) {
                    setLiveDataValue(typeLD, component);
                }
            }
        }
    }

    /**
     * 线程安全地设置 LiveData 值
     * <p>
     * 在主线程使用 setValue，在后台线程使用 postValue。
     */
    public static void setLiveDataValue(MutableLiveData liveData, Object value) {
        // postValue delivers later on the main thread, so a getValue read right after a background
        // publish can still return the old value.
        if (Looper.getMainLooper().getThread() == ViewUtils5.currentThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
