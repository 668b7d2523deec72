/*
 * Supplies the height policy a panel uses to resolve its height.
 */
package app.ui;

public interface PanelPolicySource extends PanelPolicyBase {
    HeightPolicy getHeightPolicy();
}
