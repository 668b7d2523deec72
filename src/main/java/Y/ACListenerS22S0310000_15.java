/*
 * Handles the button of a save-to-local sheet in two modes chosen by switchId: mode 0 closes the
 * sheet when the action is not confirmed and then reports, and mode 1 only reports through the
 * callback. The constructor stores the sheet and the callback in swapped fields depending on the
 * mode, so each onClick branch casts the fields in the layout its mode was given.
 */
package Y;

import app.ui.SaveToLocalProgressView2;
import app.ui.ThreeArgCallback;
import app.ui.SaveLocalCallbacks;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public class ACListenerS22S0310000_15 implements View.OnClickListener {
    public Object callback;
    public boolean confirmed;
    public Object sheet;
    public Object state;
    public final int switchId;

    public ACListenerS22S0310000_15(TuxSheet tuxSheet, SaveToLocalProgressView2 progressView, SaveLocalCallbacks callbacks, boolean z, int i) {
        this.switchId = i;
        // For any nonzero mode, sheet holds the callbacks and callback holds the sheet, the
        // reverse of mode 0.
        if (i != 0) {
            this.sheet = callbacks;
            this.callback = tuxSheet;
            this.state = progressView;
            this.confirmed = z;
            return;
        }
        this.confirmed = z;
        this.sheet = tuxSheet;
        this.callback = callbacks;
        this.state = progressView;
    }

    @Override
    public final void onClick(View view) {
        if (this.switchId == 0) {
            // The sheet is dismissed before the callback runs, and only when not confirmed; the
            // callback still receives the sheet, the progress view and the flag.
            if (!this.confirmed) {
                ((TuxSheet) this.sheet).dismiss();
            }
            ((ThreeArgCallback) this.callback).invoke((TuxSheet) this.sheet, (SaveToLocalProgressView2) this.state, this.confirmed);
            return;
        }
        // Nonzero modes other than 1 store their fields but do nothing on click.
        if (this.switchId == 1) {
            ((ThreeArgCallback) this.sheet).invoke((TuxSheet) this.callback, (SaveToLocalProgressView2) this.state, this.confirmed);
        }
    }
}
