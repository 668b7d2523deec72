/*
 * Observes a Boolean value and asks the captured FissionPopupWindowHelp to try showing its popup
 * only when the value is true.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.tiktok.homepage.mainpagefragment.dialog.FissionPopupWindowHelp;

public final class FissionPopupShowObserverC<T> implements Observer {
    public final FissionPopupWindowHelp helper;

    public FissionPopupShowObserverC(FissionPopupWindowHelp helper) {
        this.helper = helper;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // Null and false are both ignored; a value that is not a Boolean fails the cast above.
        if (bool != null && bool.booleanValue()) {
            this.helper.tryShowPopup();
        }
    }
}
