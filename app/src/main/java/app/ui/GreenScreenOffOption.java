/*
 * Singleton green-screen panel option that passes R.string.eho up as its stringResId.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class GreenScreenOffOption extends RecordGreenScreenPanelOption {

    public static final GreenScreenOffOption INSTANCE = new GreenScreenOffOption();

    public GreenScreenOffOption() {
        super(R.string.eho);
    }
}
