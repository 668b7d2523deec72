package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEventData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS565S0100000_3

/**
 * ECPreloadEventConditionHandler matches incoming events against the configured preload events.
 * @param listener callback for events that meet the condition.
 * */
class ECPreloadEventConditionHandler (listener: AwS565S0100000_3) {

    val listener: Function1<List<ECPreloadEventData>, Unit> = listener

    /**
     * Names are captured once at construction, and entries with a null name are skipped.
     */
    private val channelNames = mutableListOf<String>().apply {
        PreloadEntryRegistry.finishedEntries.value.forEach {
            it.name?.let(this::add)
        }
    }

    init {
        val eventListener = EventForwarder(this)
        val list = EcLogger.listeners
        // The shared listener list is locked so that concurrent registrations don't race.
        synchronized(list) {
            list.add(eventListener)
        }
    }
}
