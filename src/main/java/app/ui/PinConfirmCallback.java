/*
 * Reacts to PIN entry events for a PinConfirmViewAssem: an input string is stored on the assem and
 * enables its action button, an invalid entry disables the button, and clearing does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem;

public final class PinConfirmCallback implements PinCallback {
    public final PinConfirmViewAssem assem;

    public PinConfirmCallback(PinConfirmViewAssem pinconfirmviewassem) {
        this.assem = pinconfirmviewassem;
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onInput(String str) {
        PinConfirmViewAssem pinconfirmviewassem = this.assem;
        // The entered string is stored in pageId, overwriting any earlier entry, and the invalid
        // path leaves it unchanged.
        pinconfirmviewassem.pageId = str;
        TuxButton actionButton = pinconfirmviewassem.getActionButton();
        // The button may be absent, so both handlers skip it when it is null.
        if (actionButton != null) {
            actionButton.setEnabled(true);
        }
    }

    @Override
    public final void onInvalid() {
        TuxButton actionButton = this.assem.getActionButton();
        if (actionButton != null) {
            actionButton.setEnabled(false);
        }
    }
}
