/*
 * Wire builder for InsurancePlanDetail messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InsurancePlanDetailBuilder extends Message.Builder<InsurancePlanDetail, InsurancePlanDetailBuilder> {
}
