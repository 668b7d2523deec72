/*
 * Contract for adding and removing FlexibleKeyDownListener callbacks that receive an activity's
 * key-down events.
 */
package app.ui;

public interface ActivityKeyListenerRegistry {
    void registerActivityOnKeyDownListener(FlexibleKeyDownListener listener);
    void unRegisterActivityOnKeyDownListener(FlexibleKeyDownListener listener);
}
