/*
 * Strategy subclass with no members; CustomStrategyHandler recognises items by checking for this
 * type with instanceof.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

public final class CustomStrategy extends Strategy {
}
