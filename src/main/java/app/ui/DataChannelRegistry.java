/*
 * Shared static map from each DataChannel to its ToolbarManagerAdapter; because it is a
 * LinkedHashMap, it iterates in insertion order.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataChannelRegistry {
    public static final Map<DataChannel, ToolbarManagerAdapter> channelHandlers = new LinkedHashMap<>();
}
