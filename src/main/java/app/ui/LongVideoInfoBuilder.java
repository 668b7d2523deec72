/*
 * Wire builder for LongVideoInfo messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LongVideoInfoBuilder extends Message.Builder<LongVideoInfo, LongVideoInfoBuilder> {
}
