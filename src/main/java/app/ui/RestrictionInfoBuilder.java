package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generic signature. It declares nothing of its own.
 */
public final class RestrictionInfoBuilder extends Message.Builder<RestrictionInfo, RestrictionInfoBuilder> {
}
