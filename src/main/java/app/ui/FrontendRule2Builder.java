/*
 * Wire builder for FrontendRule2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FrontendRule2Builder extends Message.Builder<FrontendRule2, FrontendRule2Builder> {
}
