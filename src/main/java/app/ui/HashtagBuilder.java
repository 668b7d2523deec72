package app.ui;

import com.squareup.wire.Message;

/**
 * Declares nothing and serves only as the builder type argument of Hashtag2.
 */
public final class HashtagBuilder extends Message.Builder<Hashtag2, HashtagBuilder> {
}
