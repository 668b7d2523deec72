/*
 * Singleton green-screen panel option whose constructor passes R.string.ehp up as its stringResId.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GreenScreenEnableOption extends RecordGreenScreenPanelOption {

    public static final GreenScreenEnableOption INSTANCE = new GreenScreenEnableOption();

    public GreenScreenEnableOption() {
        super(R.string.ehp);
    }
}
