/*
 * Chooses which image of a logistic icon to show for the current light or dark theme.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.LogisticIcon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class LogisticIconUtils {
    public static final Image pickLogisticIcon(Context context, LogisticIcon logisticIcon) {
        Image image = null;
        // Light mode returns `icon` and dark mode returns `iconDark`; a null LogisticIcon yields
        // null in both cases.
        if(!DarkModeChecker2.isDarkMode(context, null)) {
            return logisticIcon == null ? image : logisticIcon.icon;
        }
        if(logisticIcon != null) {
            image = logisticIcon.iconDark;
        }
        return image;
    }
}
