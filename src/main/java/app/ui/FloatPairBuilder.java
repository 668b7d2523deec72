/*
 * The empty Wire builder type that FloatPair names as its builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FloatPairBuilder extends Message.Builder<FloatPair, FloatPairBuilder> {
}
