package com.ss.android.ugc.aweme.tako.ccl.model.api;

/**
 * A message of the assistant's conversation: the channel it came on, whether it was read, and
 * its sort key and server time, which place it in time.
 */
public class Message {
    public int channel;
    public boolean read;
    public long sortKey;
    public Long serverTime;
}
