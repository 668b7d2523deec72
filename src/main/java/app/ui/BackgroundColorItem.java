/*
 * Recharge text that can also supply a background colour, which the Integer return type allows to
 * be null.
 */
package app.ui;

public interface BackgroundColorItem extends RechargeText {
    Integer getBackgroundColor();
}
