/*
 * Records show timestamps for entry points of an operational activity in one Keva repo, under keys
 * scoped to the current user and activity. The two key builders produce a prefix of the form
 * userId_activityId_, and the template variant adds a template string. Each store method appends a
 * fixed suffix to a prefix before writing the long value. buildActivityKey reads the current
 * operation data, while buildTemplateKey reads an activity id saved in the "template_operation"
 * repo.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.template.TemplateOperationData;

public final class ActivityShowTimeStore {
    public static final int VERSION = 0;

    public static String buildActivityKey() {
        String curUserId = ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
        TemplateOperationManager.instance.getClass();
        TemplateOperationData currentOperationData = TemplateOperationManager.getCurrentOperationData();
        String activityId;
        if (currentOperationData == null || (activityId = currentOperationData.getActivityId()) == null) {
            activityId = "@@";
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(curUserId);
        sb.append('_');
        sb.append(activityId);
        sb.append('_');
        return StringBuilderUtils.release(sb);
    }

    /**
     * The activity id is read from the "template_operation" repo under a key derived from
     * strategyKey and str, defaulting to empty; user "42", id "a1" and str "t" give "42_a1_t_".
     */
    public static String buildTemplateKey(StrategyKey strategyKey, String str) {
        String curUserId = ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
        TemplateOperationManager.instance.getClass();
        String activityId = Keva.getRepo("template_operation").getString(TemplateOperationManager.getActivityIdKey(strategyKey, str), "");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(curUserId);
        sb.append('_');
        sb.append(activityId);
        sb.append('_');
        sb.append(str);
        sb.append('_');
        return StringBuilderUtils.release(sb);
    }

    public static void storeAutoCutAlbumButtonShowTime(long j) {
        Keva repo = Keva.getRepo("keva_repo_auto_cut_operational_activity");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(buildActivityKey());
        sb.append("auto_cut_album_button_show_time");
        repo.storeLong(StringBuilderUtils.release(sb), j);
    }

    /**
     * Uses the template-scoped key with AutoCutOperationalKey, so a separate time is kept for each
     * str value.
     */
    public static void storeAutoCutTabShowTime(long j, String str) {
        Keva repo = Keva.getRepo("keva_repo_auto_cut_operational_activity");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(buildTemplateKey(AutoCutOperationalKey.INSTANCE, str));
        sb.append("auto_cut_tab_show_time");
        repo.storeLong(StringBuilderUtils.release(sb), j);
    }

    public static void storeTemplateCameraTabShowTime(long j) {
        Keva repo = Keva.getRepo("keva_repo_auto_cut_operational_activity");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(buildActivityKey());
        sb.append("template_camera_tab_show_time");
        repo.storeLong(StringBuilderUtils.release(sb), j);
    }

    /**
     * Same key scheme as the auto-cut tab, but with TemplateKeyInfo, so the two tabs never share a
     * stored value.
     */
    public static void storeTemplateTabShowTime(long j, String str) {
        Keva repo = Keva.getRepo("keva_repo_auto_cut_operational_activity");
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(buildTemplateKey(TemplateKeyInfo.INSTANCE, str));
        sb.append("template_tab_show_time");
        repo.storeLong(StringBuilderUtils.release(sb), j);
    }
}
