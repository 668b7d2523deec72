package com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api;

/**
 * A message of the commerce chat agent's conversation, as its listeners and payloads hand it on.
 */
public class Message {
}
