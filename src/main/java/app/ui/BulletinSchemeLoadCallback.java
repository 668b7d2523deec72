/*
 * Handles scheme parameters for entering decoration editing, but only when the cached permission
 * state reports decoration permission. It parses board_id and fills defaults for show_entrance and
 * previous_page. It then calls LIZ(null) on any job already held in the widget's scopeJob. For a
 * non-zero id it launches BulletinSchemeEnterCoroutine on the main dispatcher and stores that job
 * back into scopeJob.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

import webcast.api.smb.SMBDecorationPermissions;

public final class BulletinSchemeLoadCallback extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final PreviewBulletinEditWidget widget;

    public BulletinSchemeLoadCallback(PreviewBulletinEditWidget previewBulletinEditWidget) {
        super(1);
        this.widget = previewBulletinEditWidget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Map<String, String> map) {
        SMBDecorationPermissions sMBDecorationPermissions;
        DecorationPermissionState permissionStateAction = AudienceViewerCacheProvider.getInstance();
        // If there is no permission state, no permissions object, or the flag is not set, the map
        // is ignored and scopeJob is not touched.
        if (permissionStateAction != null && (sMBDecorationPermissions = permissionStateAction.permissions) != null && sMBDecorationPermissions.hasDecorationPermission) {
            long j = 0;
            String str = map.get("board_id");
            if (str != null) {
                // A missing or non-numeric board_id leaves the id at 0; for example "abc" gives 0
                // and "42" gives 42.
                Long longOrNull = Indent14.toLongOrNull(str);
                if (longOrNull != null) {
                    j = longOrNull.longValue();
                }
            }
            String str2 = map.get("show_entrance");
            if (str2 == null) {
                str2 = "preview";
            }
            String str3 = map.get("previous_page");
            if (str3 == null) {
                str3 = "scheme";
            }
            // Only a non-zero id starts a new job; with id 0 the code below only calls LIZ(null)
            // on the previous job.
            if (j != 0) {
                JobSupport jobSupport = this.widget.scopeJob;
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                PreviewBulletinEditWidget previewBulletinEditWidget = this.widget;
                previewBulletinEditWidget.scopeJob = CoroutineLauncher6.launch$default(previewBulletinEditWidget.coroutineScopeHolder, CoroutineDispatchers.mainDispatcher, null, new BulletinSchemeEnterCoroutine(j, previewBulletinEditWidget, str2, str3, null), 2);
                return Unit.INSTANCE;
            }
            JobSupport jobSupport2 = this.widget.scopeJob;
            if (jobSupport2 != null) {
                jobSupport2.LIZ(null);
            }
        }
        return Unit.INSTANCE;
    }
}
