/*
 * Keeps one shared static weak reference to a DataChannel, which may be null or cleared.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

public final class DataChannelHolder4 {

    public static WeakReference<DataChannel> dataChannelRef;
}
