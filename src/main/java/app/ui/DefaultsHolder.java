/*
 * Exposes the DefaultImpl singleton as this interface's shared INSTANCE constant.
 */
package app.ui;

@StrategyMarker
public interface DefaultsHolder {
   DefaultImpl INSTANCE = DefaultImpl.INSTANCE;
}
