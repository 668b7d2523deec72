/*
 * Declares a ReadableValueHolder subtype typed to DataChannel values.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelKey extends ReadableValueHolder<DataChannel> {}
