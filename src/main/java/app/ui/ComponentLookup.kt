package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel

// Returns the channel value unless its type is "unknown"
fun <T : ChannelKey<O>, O : TypedChannelValue<P>, P> getKnownValue(
    channel: DataChannel,
    keyClass: Class<T>
): O? {
    // A missing value and one typed "unknown" both return null, so callers cannot tell them apart.
    val result = channel.get(keyClass) as TypedChannelValue<*>?
    return if (result != null && result.type != "unknown") {
        @Suppress("UNCHECKED_CAST")
        result as O
    } else {
        null
    }
}
