package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for Icon3; declares no fields or methods here.
 */
public final class Icon3Builder extends Message.Builder<Icon3, Icon3Builder> {
}
