/*
 * Routes keyed string messages to their matching LiveData, posting each update through THREAD_.
 * Keys without an entry are ignored.
 */
package app.ui

import X.KeyedValueSetter
import X.THREAD_
import androidx.lifecycle.MutableLiveData

class NleEffectMsgCallback(
    val liveDataByKey: Map<Int, MutableLiveData<String>>
) : KeyedValueSetter {
    override fun onMessage(
        key: Int,
        value: String
    ) {
        THREAD_.post {
            liveDataByKey[key]?.setValue(value)
        }
    }
}
