/*
 * Converts the view-layer light-interaction entry settings into the business-config entry type.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf;

public final class LightConfigMapper {
    /**
     * Copies the icon, light and dark mode URLs, text, interaction name and hint in constructor
     * order; a null argument fails on the first getter.
     */
    public static final LightInteractionEntryConf toLightConfig(VOLightInteractionEntryConf vOLightInteractionEntryConf) {
        return new LightInteractionEntryConf(vOLightInteractionEntryConf.getIconUrl(), vOLightInteractionEntryConf.getLightModeUrl(), vOLightInteractionEntryConf.getDarkModeUrl(), vOLightInteractionEntryConf.getText(), vOLightInteractionEntryConf.getInteractionName(), vOLightInteractionEntryConf.getHint());
    }
}
