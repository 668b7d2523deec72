/*
 * Carries a TakoUIInfo inside an IMContact; the info is set once at construction and only read
 * after that.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

public final class TakoContact extends IMContact {
    public final TakoUIInfo takoInfo;

    public TakoContact(TakoUIInfo takoUIInfo) {
        this.takoInfo = takoUIInfo;
    }

    public final TakoUIInfo getTakoInfo() {
        return this.takoInfo;
    }
}
