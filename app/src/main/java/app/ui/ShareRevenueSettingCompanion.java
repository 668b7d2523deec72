/*
 * Empty holder class; LinkmicShareRevenueSetting keeps its single instance as Companion.
 */
package app.ui;

public final class ShareRevenueSettingCompanion {
}
