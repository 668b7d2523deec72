/*
 * Wire builder for InsuranceInfo2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InsuranceInfo2Builder extends Message.Builder<InsuranceInfo2, InsuranceInfo2Builder> {
}
