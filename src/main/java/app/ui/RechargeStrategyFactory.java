/*
 * Maps a JS-to-native event to a strategy object; implementations may return null.
 */
package app.ui;

public interface RechargeStrategyFactory {
    MarkerInterface2 create(Js2NativeEvent js2NativeEvent);
}
