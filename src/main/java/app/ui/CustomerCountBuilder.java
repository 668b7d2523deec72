package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in CustomerCount's generic signature. It declares no members.
 */
public final class CustomerCountBuilder extends Message.Builder<CustomerCount, CustomerCountBuilder> {
}
