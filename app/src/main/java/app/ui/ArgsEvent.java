/*
 * ManageTopicsEvent subclass that carries a Bundle of arguments.
 */
package app.ui;

import android.os.Bundle;

public final class ArgsEvent extends ManageTopicsEvent {
    public final Bundle args;

    public ArgsEvent(Bundle bundle) {
        this.args = bundle;
    }
}
