/*
 * Wire builder for BenefitItem messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BenefitItemBuilder extends Message.Builder<BenefitItem, BenefitItemBuilder> {
}
