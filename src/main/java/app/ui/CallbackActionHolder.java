/*
 * Mutable slot for one CallbackAction, null until assigned.
 */
package app.ui;

import com.ss.android.ugc.tools.data.CallbackAction;

public final class CallbackActionHolder {
    public CallbackAction action;
}
