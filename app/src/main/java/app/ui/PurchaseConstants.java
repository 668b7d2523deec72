/*
 * Empty final class in the purchase UI package with no members.
 */
package app.ui;

public final class PurchaseConstants {}
