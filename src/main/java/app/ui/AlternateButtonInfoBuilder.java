package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type parameter of AlternateButtonInfo; declares no members.
 */
public final class AlternateButtonInfoBuilder extends Message.Builder<AlternateButtonInfo, AlternateButtonInfoBuilder> {
}
