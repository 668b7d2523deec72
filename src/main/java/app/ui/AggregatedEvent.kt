/*
 * Pairs a log level with an event already serialized as a JSON string.
 */
package app.ui

import com.bytedance.aigc.proto.Level

internal data class AggregatedEvent(val level: Level, val jsonString: String)
