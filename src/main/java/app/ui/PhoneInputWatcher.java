/*
 * Reacts to country-picker events for the phone number assembly. onChanged first selects the
 * chosen country in the view model. Both onChanged and onExit then switch the activity window to
 * soft input mode 16 (adjust resize) when a window exists. They also post a runnable to the search
 * bar after a 300 ms delay.
 */
package app.ui;

import Y.ARunnableS106S0100000_21;

import android.app.Activity;
import android.view.Window;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem;

public final class PhoneInputWatcher implements InputWatcher {
    public final PhoneNumberAssem assem;

    @Override
    public final void onChanged(String code, String region) {
        // drop the leading character of the code
        String substring = code.substring(1, code.length());
        this.assem.vm().selectCountry(substring, region, false);
        Activity activity = FragmentUtils2.getActivity(this.assem);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }
        TuxInputBox searchBar = this.assem.getSearchBar();
        HandlerHook.viewPostDelay(searchBar, new ARunnableS106S0100000_21(searchBar, 106), 300L);
    }

    @Override
    public void onExit() {
        Activity activity = FragmentUtils2.getActivity(this.assem);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }
        TuxInputBox searchBar = this.assem.getSearchBar();
        HandlerHook.viewPostDelay(searchBar, new ARunnableS106S0100000_21(searchBar, 106), 300L);
    }

    public PhoneInputWatcher(PhoneNumberAssem phoneNumberAssem) {
        this.assem = phoneNumberAssem;
    }
}
