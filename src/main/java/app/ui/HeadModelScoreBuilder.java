package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in HeadModelScore's generics; declares no members of its own.
 */
public final class HeadModelScoreBuilder extends Message.Builder<HeadModelScore, HeadModelScoreBuilder> {
}
