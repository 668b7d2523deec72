package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type bound to AwemeStatus2. It adds no fields or setters.
 */
public final class AwemeStatusBuilder extends Message.Builder<AwemeStatus2, AwemeStatusBuilder> {
}
