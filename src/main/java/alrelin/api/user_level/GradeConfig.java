/*
 * Per-grade configuration that groups a score rule, barrage and upgrade effect configs, a blast
 * module and a show config. The nested BlastModule holds a show id, a ship icon image and a jump
 * URL, and its strings start empty.
 */
package alrelin.api.user_level;

import common.FieldName;

import com.bytedance.android.live.base.model.ImageModel;

public final class GradeConfig {

    @FieldName("grade_score")
    public GradeScoreRule gradeScore;
    @FieldName("barrage_effect")
    public UpgradeBarrageEffectConfig barrageEffect;
    @FieldName("upgrade_effect")
    public UpgradeEffectConfig upgradeEffect;
    @FieldName("blast_module")
    public BlastModule blastModule;
    @FieldName("show_config")
    public GradeShowConfig showConfig;

    public static final class BlastModule {
        @FieldName("show_id")
        public String showId = "";
        @FieldName("ship_icon")
        public ImageModel shipIcon;
        @FieldName("jump_url")
        public String jumpUrl = "";

        public BlastModule() {
        }
    }
}
