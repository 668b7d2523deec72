package app.ui;

import com.squareup.wire.Message;

/**
 * Empty. It exists only to fill Message's builder type parameter.
 */
public final class ImprIdBuilder extends Message.Builder<ImprIdMessage, ImprIdBuilder> {
}
