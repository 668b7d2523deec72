/*
 * On a screenshot, records an interest on the bottom-button assem when
 * NoCartDiversionConfigHolder.enabled is set, passing a VideoInterestModel built from 2 and 10 and
 * a null second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem;

public final class BottomButtonShotListener extends ScreenShotListener {
    public final EcSearchNoCartFypBottomButtonAssem bottomButtonAssem;

    public BottomButtonShotListener(EcSearchNoCartFypBottomButtonAssem bottomButtonAssem) {
        this.bottomButtonAssem = bottomButtonAssem;
    }

    @Override
    public final boolean onShot(String str) {
        if (NoCartDiversionConfigHolder.enabled) {
            EcSearchNoCartFypBottomButtonAssem bottomButtonAssem = this.bottomButtonAssem;
            bottomButtonAssem.applyInterest(new VideoInterestModel(2, 10), null);
        }
        // The base class's result is returned whether or not the flag was set.
        return super.onShot(str);
    }
}
