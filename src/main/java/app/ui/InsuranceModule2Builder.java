/*
 * Wire builder for InsuranceModule2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InsuranceModule2Builder extends Message.Builder<InsuranceModule2, InsuranceModule2Builder> {
}
