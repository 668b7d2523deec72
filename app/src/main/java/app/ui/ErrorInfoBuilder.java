/*
 * Builder type for ErrorInfo2; build returns an empty message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ErrorInfoBuilder extends Message.Builder<ErrorInfo2, ErrorInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public ErrorInfo2 build() {
        return new ErrorInfo2();
    }
}
