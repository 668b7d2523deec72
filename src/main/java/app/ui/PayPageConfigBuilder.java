/*
 * Wire builder for PayPageConfig messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PayPageConfigBuilder extends Message.Builder<PayPageConfig, PayPageConfigBuilder> {
}
