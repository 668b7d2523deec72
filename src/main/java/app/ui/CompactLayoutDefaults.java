/*
 * Compact variant of LayoutDefaults that changes only the two methods its base leaves open. Icon
 * spacing drops from 16 to 10, and the divider spec uses TextFieldDefaults.compactColors instead
 * of defaultColors. Every other value comes unchanged from LayoutDefaults.
 */
package app.ui;

@DefaultsMarker
public final class CompactLayoutDefaults extends LayoutDefaults {
    public static final CompactLayoutDefaults INSTANCE = new CompactLayoutDefaults();

    @Override // app.ui.LayoutDefaults, app.ui.LayoutSpec
    public final float getIconSpacing(Composer composer) {
        composer.startReplaceableGroup(864391);
        composer.endReplaceableGroup();
        return 10;
    }

    @Override // app.ui.LayoutDefaults, app.ui.LayoutSpec
    public final ButtonColorsSpec getDividerSpec(Composer composer) {
        composer.startReplaceableGroup(1109761730);
        ButtonColors defaultColors = TextFieldDefaults.compactColors(0L, 0L, 0L, composer, 0, 31);
        composer.endReplaceableGroup();
        return defaultColors;
    }
}
