/*
 * Base key-down listener tied to one host: setKeyListening adds this handler to the host's
 * key-down listeners or removes it, and isKeyConsumed always reports false.
 */
package app.ui;

public abstract class ActivityKeyHandler implements KeyDownListener {
    public final KeyDownActivity host;

    public ActivityKeyHandler(KeyDownActivity host) {
        this.host = host;
    }

    @Override
    public final boolean isKeyConsumed() {
        return false;
    }

    public final void setKeyListening(boolean listening) {
        if (listening) {
            this.host.registerActivityOnKeyDownListener(this);
        } else {
            this.host.unRegisterActivityOnKeyDownListener(this);
        }

    }
}
