/*
 * Fills a mob event's parameter bag from an optional data source, lets the caller add or overwrite
 * parameters, then logs any required parameters that are still missing and every entry that
 * changed. Data-source values go in first and the build callback runs after them, so the
 * callback's puts win. Each value from the source first passes through unwrapValue. reportAndTrack
 * wraps this for one event: it makes a fresh MobEventParams, runs reportEvent, then hands the
 * finished params to MobEventLogger.onEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC

object AIGCMobEventReporter {
    @JvmStatic
    fun reportEvent(
        eventParams: MobEventParams,
        traceId: String,
        event: AicreationEvent,
        getter: AigcDataSource?,
        build: (MobEventParams) -> Unit
    ) {
        val required = event.requiredParams
        // Snapshot taken before any writes, so the diff at the end shows changes from both the
        // data source and the build callback.
        val originals = eventParams.params.toMap()
        required.forEach { param ->
            val getterValue = getter?.getValue(param)?.unwrapValue()

            // Null values and empty strings are skipped, so an empty source value never clears an
            // existing parameter; non-string values such as 0 still pass.
            if (getterValue != null && (getterValue !is String || getterValue.isNotEmpty())) {
                val originalValue = eventParams.params[param.name]
                if (!originalValue.isNullOrEmpty()) {
                    // The override is logged only when it replaces a non-empty value.
                    AiKitLogger.d("AIGCMobExecutor", "override ${param.name} from $originalValue to $getterValue")
                }
                when (getterValue) {
                    is Boolean -> eventParams.putBoolean(param.name, getterValue)
                    is String -> eventParams.putString(param.name, getterValue)
                    is Long -> eventParams.putLong(getterValue, param.name)
                    is Float -> eventParams.putFloat(getterValue, param.name)
                    else -> eventParams.putObject(getterValue, param.name)
                }
            }
        }

        build.invoke(eventParams)
        eventParams.params.also { params ->
            required.forEach {
                // return@forEach only moves on to the next parameter, so each missing name is
                // logged once.
                if (params.containsKey(it.name)) {
                    return@forEach
                }

                AiKitLogger.d("AIGCMobExecutor", "failed to find ${it.name} for $traceId")
            }

            // Log only the params that were added or changed while building the event
            val changed = params.filter {
                // A key missing from the snapshot compares against null, so newly added entries
                // always count as changed.
                originals[it.key] != it.value
            }
            if (changed.isNotEmpty()) {
                changed.entries.joinToString("\n") { (k, v) ->
                    "$k = $v"
                }.also {
                    AiKitLogger.i("AIGCMobExecutor", "event{$traceId}\n$it")
                }
            }
        }
    }

    @JvmStatic
    fun Any?.unwrapValue(): Any? {
        val source = this
        // Nested AIGC wrappers are unwrapped recursively, so an AIGC wrapping true gives 1.
        return when (source) {
            is AIGC<*> -> source.value.unwrapValue()
            is Boolean -> {
                if (source) 1 else 0
            }

            else -> {
                source
            }
        }
    }

    @JvmStatic
    fun reportAndTrack(
        event: AicreationEvent,
        getter: AigcDataSource?,
        build: (MobEventParams) -> Unit
    ) {
        val evt = event.eventName
        val evtParams = MobEventParams()
        // The event name doubles as the trace id in the log lines.
        reportEvent(evtParams, event.eventName, event, getter, build)
        MobEventLogger.onEvent(evt, evtParams.params)
    }
}
