package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type paired with LadderInfo; it declares no fields or methods.
 */
public final class LadderInfoBuilder extends Message.Builder<LadderInfo, LadderInfoBuilder> {
}
