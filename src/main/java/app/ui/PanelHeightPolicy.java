/*
 * Height policy whose floor is read once from a dimension resource when the class is first loaded.
 */
package app.ui;

import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 面板高度策略：已有高度为负时按键盘高度计算，结果不低于最小面板高度
 */
public final class PanelHeightPolicy implements HeightPolicy {
    public static final PanelHeightPolicy INSTANCE = new PanelHeightPolicy();

    @Override
    public int resolveHeight(int existingHeight, ExistingPanelData context) {
        // With a floor of 600, -1 and a keyboard height of 800 give 800, while 400 gives 600.
        return existingHeight < 0
               ? Math.max(MIN_HEIGHT, context.keyboardHeight)
               : Math.max(MIN_HEIGHT, existingHeight);
    }

    public static final int MIN_HEIGHT;

    static {
        ResourceInitializer.INSTANCE.ensureInitialized();
        Resources resources = AppContextProvider.getContext().getResources();
        // If reading the dimension fails, the error is reported and the floor stays 0, so only the
        // max against the other value applies.
        int height = 0;
        try {
            height = resources.getDimensionPixelSize(R.dimen.a1l);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        MIN_HEIGHT = height;
    }
}
