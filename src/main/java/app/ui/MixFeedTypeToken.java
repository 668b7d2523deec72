/*
 * Concrete TypeToken subclass whose getType yields CommerceAgentMixFeed;
 * MessageJsonConfig.mixFeedType is resolved from it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed;

public final class MixFeedTypeToken extends TypeToken<CommerceAgentMixFeed> {
    // gson TypeToken for CommerceAgentMixFeed deserialization
}
