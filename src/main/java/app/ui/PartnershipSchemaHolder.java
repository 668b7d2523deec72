/*
 * Reads the partnership Lynx schema config once and keeps it in a static field.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipLynxSchemaSetting;
import com.bytedance.android.livesdk.livesetting.game.partnership.PartnershipSchemaConfig;

public final class PartnershipSchemaHolder {
    public static final PartnershipSchemaConfig schemaConfig;

    static {
        // The config is read when the class initializes. Because the field is final, later setting
        // changes never reach schemaConfig.
        schemaConfig = GameLivePartnershipLynxSchemaSetting.INSTANCE.getSchemaConfig();
    }
}
