/*
 * Stateless value; PurchaseConfigBuilder.build returns a new one on success.
 */
package app.ui;

public final class PurchaseConfig {
}
