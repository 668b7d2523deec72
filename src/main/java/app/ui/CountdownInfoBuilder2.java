package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by CountdownInfo3. It declares no fields of its own.
 */
public final class CountdownInfoBuilder2 extends Message.Builder<CountdownInfo3, CountdownInfoBuilder2> {
}
