/*
 * Immutable holder that groups the disclaimer text, ad type, auto data and disclaimer type so they
 * travel together.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AutoData;

public final class AutoDisclaimerParams2 {

    public AutoDisclaimerParams2(String str, int i, AutoData autoData2, int i2) {
        this.text = str;
        this.adType = i;
        this.autoData = autoData2;
        this.disclaimerType = i2;
    }

    public final String text;

    public final int adType;

    public final AutoData autoData;

    public final int disclaimerType;
}
