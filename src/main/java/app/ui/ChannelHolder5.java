/*
 * Plain mutable holder that pairs a DataChannel with a TextCommentEvent settings value.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelHolder5 {
    public DataChannel dataChannel;
    public TextCommentEvent settings;
}
