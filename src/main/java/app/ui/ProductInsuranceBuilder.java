/*
 * Wire builder for ProductInsurance messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProductInsuranceBuilder extends Message.Builder<ProductInsurance, ProductInsuranceBuilder> {
}
