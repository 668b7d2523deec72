/*
 * Single-value rule "app_region" that matches the region from RegionProvider, with its case
 * unchanged, against the configured values.
 */
package app.ui;

public final class AppRegionRule extends SingleValueRule {
    public static final AppRegionRule INSTANCE = new AppRegionRule();

    @Override
    public final String getName() {
        return "app_region";
    }

    @Override
    public final String getValue() {
        return RegionProvider.getRegion();
    }
}
