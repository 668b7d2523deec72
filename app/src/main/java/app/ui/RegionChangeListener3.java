/*
 * Callback that receives a chosen country code and phone code, or an exit.
 */
package app.ui;

import java.io.Serializable;

public interface RegionChangeListener3 extends Serializable {
    void onChanged(String countryCode, String phoneCode);

    void onExit();
}
