/*
 * Derives debug-mode flags from the most recent minis metadata and schema data held in
 * MinisRecentInstances. Native game debug mode gates the two mock switches, which are read from
 * the debug settings JSON and default to false when their key is missing. The two static fields
 * are not read by this class's methods.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisDebugSettingFragment;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;

public final class MinisDebugFlags {
    public static MinisDebugSettingFragment debugSettingFragment;
    public static TuxSheet sheet;

    public static boolean isIaaMockEnabled() {
        // Outside native game debug mode, the mock setting is never consulted, so a stored true
        // has no effect.
        if (!isNativeGameDebug()) {
            return false;
        }
        return MinisDebugSettings.getSettingsJson().optBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_IAA_MOCK", false);
    }

    public static boolean isIapMockEnabled() {
        if (!isNativeGameDebug()) {
            return false;
        }
        return MinisDebugSettings.getSettingsJson().optBoolean("IS_NATIVE_GAME_DEBUG_ENABLE_IAP_MOCK", false);
    }

    /**
     * Requires non-empty package config. Given that, the stage MINIS_STAGE_NATIVE_DEBUG alone is
     * enough; otherwise the client key type must equal the sandbox type's ordinal. Example: with
     * package config, stage PROD and clientKeyType equal to that ordinal, the result is true. With
     * no package config, it is false whatever the stage.
     */
    public static boolean isNativeGameDebug() {
        MinisMetaResp metaResp = MinisRecentInstances.currentMinisMeta;
        if (EmptyUtils.isNotEmpty(metaResp != null ? metaResp.packageConfig : null)) {
            SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
            if ((schemaParserData != null ? schemaParserData.minisStage : null) != MinisStage.MINIS_STAGE_NATIVE_DEBUG) {
                MinisMetaResp metaResp2 = MinisRecentInstances.currentMinisMeta;
                // The null check must come before the == comparison, which unboxes clientKeyType
                // against an int ordinal.
                return metaResp2 != null && metaResp2.clientKeyType != null
                        && metaResp2.clientKeyType == ClientKeyType.CLIENT_KEY_TYPE_SANDBOX.ordinal();
            }
            return true;
        }
        return false;
    }

    /**
     * Uses PROD when there is no schema data or stage, and maps NATIVE_DEBUG to DEBUG, so callers
     * never receive the native debug ordinal.
     */
    public static int getDebugStageOrdinal() {
        MinisStage minisStage;
        SchemaParserData schemaParserData2 = MinisRecentInstances.currentSchemaData;
        MinisStage foundStage = MinisStage.MINIS_STAGE_PROD;
        if (schemaParserData2 != null && (minisStage = schemaParserData2.minisStage) != null) {
            foundStage = minisStage;
        }
        if (foundStage == MinisStage.MINIS_STAGE_NATIVE_DEBUG) {
            foundStage = MinisStage.MINIS_STAGE_DEBUG;
        }
        return foundStage.ordinal();
    }
}
