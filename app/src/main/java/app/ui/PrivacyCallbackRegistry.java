/*
 * Holds a shared singleton and a static list of callbacks that take Unit results; the list is a
 * CopyOnWriteArrayList, so it can be read while other threads add or remove callbacks.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class PrivacyCallbackRegistry {
    public static final PrivacyCallbackRegistry INSTANCE = new PrivacyCallbackRegistry();
    public static final CopyOnWriteArrayList<PrivacyCallback2<Unit>> listeners = new CopyOnWriteArrayList<>();
}
