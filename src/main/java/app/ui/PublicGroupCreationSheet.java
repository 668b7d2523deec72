/*
 * Starts public group creation either as a bottom TuxSheet or through the inner route, chosen by
 * useInnerRoute. A unique key, made of the current millis, a dash and a random UUID, indexes the
 * param object in PublicGroupCreationFragment.instances. Only that key travels, as param_uuid,
 * together with the biz line and biz scene strings.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.publicgroup.fragment.PublicGroupCreationFragment;

import java.util.UUID;

public final class PublicGroupCreationSheet {
    public static void showPublicGroupCreation(Context context, GroupIntegratedParam groupIntegratedParam, String str, String str2) {
        String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(System.currentTimeMillis()).append('-').append(UUID.randomUUID()));
        boolean z = true;
        // Stored before either path runs, so the entry is kept even when the sheet path returns
        // early for lack of a host activity or fragment manager.
        PublicGroupCreationFragment.instances.put(buildString, groupIntegratedParam);
        // When useInnerRoute is false a sheet is built, and this needs both a host activity and
        // its fragment manager.
        if (!groupIntegratedParam.groupCreationParam.useInnerRoute) {
            HostActivity hostActivity = TuxDialogHelper.getHostActivity(context);
            if (hostActivity != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    Bundle bundle = new Bundle();
                    ViewUtils5.putString("param_uuid", buildString, bundle);
                    ViewUtils5.putString("open_platform_biz_line", str, bundle);
                    ViewUtils5.putString("open_platform_biz_scene", str2, bundle);
                    Fragment publicGroupCreationFragment = new PublicGroupCreationFragment();
                    publicGroupCreationFragment.setArguments(bundle);
                    SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
                    TuxSheet tuxSheet = sheetConfig7.sheet;
                    tuxSheet.contentFragment = publicGroupCreationFragment;
                    tuxSheet.useAltSheetLayout = false;
                    sheetConfig7.setState(1);
                    Float f = groupIntegratedParam.groupCreationParam.widthRatio;
                    // A ratio of screen width sets the sheet's height, with 0.73 by default; a
                    // 1080 px wide screen gives 788 px after truncation.
                    float floatValue = f != null ? f.floatValue() : 0.73f;
                    TuxSheet tuxSheet2 = sheetConfig7.sheet;
                    tuxSheet2.fixedHeightPx = (int) (floatValue * ErrorCodeUtils.getScreenWidth(context));
                    // Dragging stays on unless disallowDrag is set.
                    if (groupIntegratedParam.groupCreationParam.disallowDrag) {
                        z = false;
                    }
                    tuxSheet2.draggable = z;
                    sheetConfig7.setCornerRadius(48);
                    TuxSheet tuxSheet3 = sheetConfig7.sheet;
                    tuxSheet3.fullScreen = true;
                    tuxSheet3.show(supportFragmentManager, "PublicGroupCreationFragment");
                    return;
                }
                return;
            }
            return;
        }
        // The inner path opens the route with the same three params instead of showing a sheet.
        SmartRoute buildRoute = SmartRouter.buildRoute(context, "//im/public_group_create_inner");
        buildRoute.withParam("param_uuid", buildString);
        buildRoute.withParam("open_platform_biz_line", str);
        buildRoute.withParam("open_platform_biz_scene", str2);
        buildRoute.open();
    }
}
