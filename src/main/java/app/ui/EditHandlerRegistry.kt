package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.AFwS181S0000000_7

class EditHandlerRegistry {
    val lock = ReentrantLock()
    val handlers = LinkedHashMap<EditHandlerKey, FourArgCallback<in VideoPublishEditModel, in NLEModel, in NLETrack, in NLETrackSlot, Boolean>>()

    fun registerHandler(
        key: EditHandlerKey,
        handler: FourArgCallback<in VideoPublishEditModel, in NLEModel, in NLETrack, in NLETrackSlot, Boolean>
    ) {
        val lock = lock
        lock.lock()
        try {
            handlers[key] = handler
        } finally {
            lock.unlock()
        }
    }

    companion object {
        val lazyInstance: DeferredValue2<EditHandlerRegistry> =
            LazyFactory2.newLazy(AFwS181S0000000_7.`get$arr$`(296))
    }
}
