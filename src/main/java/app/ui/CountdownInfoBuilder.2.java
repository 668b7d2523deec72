/*
 * Builder type named as CountdownInfo2's builder in its generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountdownInfoBuilder extends Message.Builder<CountdownInfo2, CountdownInfoBuilder> {
}
