/*
 * An immutable pair of a BillingResult2 and a list of purchases, with the list stored by
 * reference.
 */
package app.ui;

import java.util.List;

public final class PurchaseResult2 {
	public final List purchases;
	public final BillingResult2 result;

	public PurchaseResult2(BillingResult2 result, List purchases) {
		this.purchases = purchases;
		this.result = result;
	}
}
