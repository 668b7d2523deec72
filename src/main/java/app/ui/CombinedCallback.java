/*
 * Single type for listeners that handle both product queries and purchase results.
 */
package app.ui;

public interface CombinedCallback extends ProductQueryCallback, BuyResultCallback {
}
