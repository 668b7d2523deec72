package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed;

/**
 * Yields a Type equal to MixFeedTypeToken's, so either one works.
 */
public final class MixFeedTypeTokenAlt extends TypeToken<CommerceAgentMixFeed> {
    // gson TypeToken for CommerceAgentMixFeed deserialization (alternate)
}
