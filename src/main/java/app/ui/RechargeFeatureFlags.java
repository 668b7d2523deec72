/*
 * Feature-flag contract with three boolean toggles; because it extends Tagged, a locator can
 * resolve it by type.
 */
package app.ui;

public interface RechargeFeatureFlags extends Tagged {
    boolean isCacheFirstEnabled();
    boolean isNewStrategyEnabled();
    boolean isSubPartRefactorEnabled();
}
