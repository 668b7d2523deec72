/*
 * An immutable holder for the outcome of a purchase-history query: a response code, a debug
 * message and two lists.
 */
package app.ui;

import java.util.List;

public final class PurchaseHistoryResult {
	public final String debugMessage;
	public final List historyRecords;
	public final List purchases;
	public final int responseCode;

	/**
	 * Both lists are stored by reference, so later changes made by the caller show through.
	 */
	public PurchaseHistoryResult(int responseCode, String debugMessage, List historyRecords, List purchases) {
		this.responseCode = responseCode;
		this.debugMessage = debugMessage;
		this.historyRecords = historyRecords;
		this.purchases = purchases;
	}
}
