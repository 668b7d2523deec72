/*
 * A popup task that shows the minis intro guidance sheet using the shared GuidanceSheetState.
 * showPopup needs the guidance file to exist on disk, a host with a fragment manager, and the
 * shared sheet fragment; if any of these is missing it returns null. Otherwise it attaches the
 * callback and builds a sheet. The sheet is shown, and its events are reported, only when the
 * fragment's animation composition is loaded. When markShown is set it also stores the shown flag
 * and reports an extra event.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.view.MinisGuidanceSheetFragment;

import java.io.File;
import java.util.Map;

@PopupKey("minis_intro_sheet")
public final class MinisIntroSheetPopup extends ScenedBasePopupTask {
    public final HostActivity hostActivity;
    public final BooleanCallback2 callback;
    public final boolean markShown;
    public final int priority = 10;

    @Override
    public final Object showPopup(PopupRequest popupRequest) {
        HostActivity host = this.hostActivity;
        BooleanCallback2 booleanCallback2 = this.callback;
        boolean z = this.markShown;
        int i = OptimizerHelper.blackDenseRegionValue;
        File file = GuidanceSheetState.guidanceFile;
        Map map = null;
        // exists() checks the disk, unlike GuidanceSheetState.isReady, which only checks that the
        // file reference is set.
        if (file != null && file.exists() && host != null) {
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                MinisGuidanceSheetFragment sheetFragment = GuidanceSheetState.sheetFragment;
                if (sheetFragment != null) {
                    // The fragment is shared, so this replaces any callback left from an earlier
                    // popup.
                    sheetFragment.callback = booleanCallback2;
                    SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
                    sheetConfig.setState(1);
                    TuxSheet sheet = sheetConfig.sheet;
                    sheet.contentFragment = sheetFragment;
                    sheet.dismissListener = new IntroSheetDismissListener(null, 4);
                    // Only show once the sheet's animation has been loaded
                    if (sheetFragment.animationComposition != null) {
                        // Only when markShown is true is the value 1 stored under
                        // TTKMinisIntroSheetShownKey and minis_guide_popup_show reported.
                        if (z) {
                            MinisPopupStore.INSTANCE.getClass();
                            MinisPopupStore.getStorage().storeInt("TTKMinisIntroSheetShownKey", 1);
                            ShareTracker shareTracker = ShareTracker.INSTANCE;
                            // The background parameter is light unless the host is in dark mode.
                            boolean light = !ThemeUtils.isDarkMode(host);
                            shareTracker.getClass();
                            ParamsBuilder paramsBuilder = new ParamsBuilder();
                            paramsBuilder.put("background", (light ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
                            SchemaParserData schemaParserData = MinisSession.currentSchemaData;
                            paramsBuilder.putAllMap(schemaParserData != null ? schemaParserData.getExtraParams() : null);
                            EventReporter eventReporter = EventReporter.INSTANCE;
                            Map<String, String> params = paramsBuilder.params;
                            eventReporter.getClass();
                            EventReporter.report("minis_guide_popup_show", params);
                        }
                        // tm_guide_popup_show is reported on every showing, so with markShown set
                        // both events fire with the same parameters.
                        ShareTracker shareTracker = ShareTracker.INSTANCE;
                        boolean light = !ThemeUtils.isDarkMode(host);
                        shareTracker.getClass();
                        ParamsBuilder paramsBuilder2 = new ParamsBuilder();
                        paramsBuilder2.put("background", (light ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
                        SchemaParserData schemaParserData2 = MinisSession.currentSchemaData;
                        paramsBuilder2.putAllMap(schemaParserData2 != null ? schemaParserData2.getExtraParams() : map);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        Map<String, String> params = paramsBuilder2.params;
                        eventReporter.getClass();
                        EventReporter.report("tm_guide_popup_show", params);
                        // The sheet is shown only after the events have been reported.
                        sheet.show(supportFragmentManager, "MinisGuidanceSheetUtil");
                    }
                    // The sheet is returned even when the animation was not loaded and the sheet
                    // was never shown, so a non-null result does not mean it is on screen.
                    return sheet;
                }
            }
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
     * The popup context goes to the base task, and markShown decides whether the shown flag is
     * stored and the extra event reported.
     */
    public MinisIntroSheetPopup(PopupContext3 popupContext3, HostActivity hostActivity, BooleanCallback2 booleanCallback2, boolean z) {
        super(popupContext3);
        this.hostActivity = hostActivity;
        this.callback = booleanCallback2;
        this.markShown = z;
    }
}
