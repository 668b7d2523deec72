/*
 * Base constructor for the dimension holders; it runs the dp and px helpers before any subclass
 * field is assigned.
 */
package app.ui;

public class BaseDimens {
    public BaseDimens() {
        DpUtils.dp(4);
        PxUtils.px(DpUtils.dp(8));
    }
}
