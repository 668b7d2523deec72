/*
 * Wraps a StateHolder so setValue and postValue reach the parent only when the new value is not
 * equal, by equals, to currentValue().
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.als.StateHolder

/**
 * 返回相同数据的时候，不触发更新
 */
class DistinctLiveData<T>(liveData: MutableLiveData<T>, currentValue:T):StateHolder<T>(liveData, currentValue) {

    /**
     * Starts from a new MutableLiveData holding nothing until a value is set.
     */
    constructor(currentValue: T) : this(MutableLiveData(), currentValue)

    override fun setValue(value: T) {
        if (this.currentValue() != value) {
            super.setValue(value)
        }
    }

    override fun postValue(value: T) {
        if (this.currentValue() != value) {
            super.postValue(value)
        }
    }
}
