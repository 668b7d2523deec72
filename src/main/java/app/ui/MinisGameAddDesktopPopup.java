/*
 * A popup task that shows a guidance sheet for adding a minis game to the home screen. Below API
 * 26 showPopup returns null. Otherwise it creates the shared guidance fragment and shortcut
 * manager in MinisShortcutHelper if they are missing, attaches the callback, and shows a sheet
 * when the host has a fragment manager. It then reports an add_to_homescreen_tab_show event and
 * returns the sheet, or null. canShow always returns true, and the priority is 10.
 */
package app.ui;

import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.aweme.minis.view.MinisGameGuidanceSheetFragment;

import java.util.Map;

@PopupKey("minis_game_add_desktop_sheet")
public final class MinisGameAddDesktopPopup extends ScenedBasePopupTask {
    public final HostActivity hostActivity;
    public final AddDesktopCallback addDesktopCallback;
    public final int priority = 10;

    @Override
    public final Object showPopup(PopupRequest popupRequest) {
        HostActivity host = this.hostActivity;
        AddDesktopCallback callback = this.addDesktopCallback;
        int i = OptimizerHelper.blackDenseRegionValue;
        int sdkInt = Build.VERSION.SDK_INT;
        Map map = null;
        // API 26 is the level that added ShortcutManager, so older devices get no popup and the
        // method returns null.
        if (sdkInt >= 26) {
            // Lazily create the guidance sheet and look up the shortcut service
            if (MinisShortcutHelper.guidanceSheet == null) {
                MinisShortcutHelper.guidanceSheet = new MinisGameGuidanceSheetFragment();
                if (sdkInt >= 26) {
                    AppContextHolder.INSTANCE.getClass();
                    MinisShortcutHelper.shortcutManager = AppContextHolder.getContext().getSystemService(ShortcutManager.class);
                }
            }
            FragmentManager supportFragmentManager;
            MinisGameGuidanceSheetFragment minisGameGuidanceSheetFragment;
            TuxSheet sheet;
            // The host, its fragment manager and the shared fragment must all be present. If any
            // is missing no sheet is shown, but the show event below is still reported.
            if (host != null && (supportFragmentManager = host.getSupportFragmentManager()) != null
                    && (minisGameGuidanceSheetFragment = MinisShortcutHelper.guidanceSheet) != null) {
                // The fragment is shared through MinisShortcutHelper, so this replaces any
                // callback left from an earlier showing.
                minisGameGuidanceSheetFragment.addDesktopCallback = callback;
                SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
                sheetConfig.setState(1);
                sheet = sheetConfig.sheet;
                sheet.contentFragment = minisGameGuidanceSheetFragment;
                sheet.dismissListener = new GuidanceSheetDismissListener(null, 5);
                sheet.show(supportFragmentManager, "minis-MinisGameGuidanceSheetUtil");
            } else {
                sheet = null;
            }
            ShareTracker.INSTANCE.getClass();
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            SchemaParserData schemaParserData = MinisSession.currentSchemaData;
            // When there is no current schema data, null is passed here in place of the schema's
            // extra parameters.
            paramsBuilder.putAllMap(schemaParserData != null ? schemaParserData.getExtraParams() : map);
            EventReporter eventReporter = EventReporter.INSTANCE;
            Map<String, String> params = paramsBuilder.params;
            eventReporter.getClass();
            EventReporter.report("add_to_homescreen_tab_show", params);
            // The result is null when no sheet was shown, even though the event was reported.
            return sheet;
        }
        return null;
    }

    @Override
    public final boolean canShow() {
        return true;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    /**
     * The capsule callback is stored as the add-desktop callback that is attached to the guidance
     * sheet, and the fragment goes to the base task.
     */
    public MinisGameAddDesktopPopup(MinisFragment minisFragment, HostActivity hostActivity, CapsuleShowCallback capsuleShowCallback) {
        super(minisFragment);
        this.hostActivity = hostActivity;
        this.addDesktopCallback = capsuleShowCallback;
    }
}
