/*
 * Exposes the feed downgrade switch, held in a LazyValue built from FeedDowngradeSwitchLoader and
 * unboxed to a primitive boolean.
 */
package app.ui;

public final class FeedDowngradeSwitchHolder {

    public static final LazyValue feedDowngradeSwitch =
            LazyFactory2.create(new FeedDowngradeSwitchLoader());

    public static final boolean isFeedDowngradeSwitchOn() {
        return (boolean)(Boolean)feedDowngradeSwitch.getValue();
    }
}
