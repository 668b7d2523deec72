package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by CountdownConfig3. It declares no fields of its own.
 */
public final class CountdownConfigBuilder extends Message.Builder<CountdownConfig3, CountdownConfigBuilder> {
}
