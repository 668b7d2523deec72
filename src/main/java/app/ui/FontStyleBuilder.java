package app.ui;

import com.squareup.wire.Message;

/**
 * Fills the builder type parameter of FontStyle2; declares no members.
 */
public final class FontStyleBuilder extends Message.Builder<FontStyle2, FontStyleBuilder> {
}
