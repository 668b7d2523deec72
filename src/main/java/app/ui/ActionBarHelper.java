/*
 * Builds the action bar data from cached server responses. The static block fixes actionBarConfig,
 * seven sub-mode types (1 to 7), each paired with an enabled flag that is read once from feature
 * settings at class load; ActionBarLayoutHelper and ActionBarTask read the same list.
 * buildActionBarData reads the cached response from TakoPrefs and keeps the action bar items whose
 * type is enabled there. It takes image actions from one of two response lists and packs them with
 * the other response fields into a TakoSubModeApiResponse. refreshActionBar only starts a fetch
 * and builds nothing itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ActionBarImageItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNewActionBarListResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import X._0nC6;

public final class ActionBarHelper {
    /**
     * Final and set once in the static block, so flag changes after class load do not change which
     * types count as enabled.
     */
    public static final TakoSubModeApiRequest actionBarConfig;

    static {
        TakoSubModeConfig[] takoSubModeConfigArr = new TakoSubModeConfig[7];
        boolean zIsEnabled = TakoAbFlags.isEnabled();
        // z stays true only when SubModeThreeSetting is 1 and ImageActionBarExperiment is off. So
        // with the setting at 1, type 3 is enabled exactly when types 4 and 5 are not, and with
        // any other setting value type 3 stays off.
        boolean z = true;
        takoSubModeConfigArr[0] = new TakoSubModeConfig(1, zIsEnabled);
        takoSubModeConfigArr[1] = new TakoSubModeConfig(2, ((Number) ConfigSlot17.lazyValue.getValue()).intValue() == 1);
        if (((Number) SubModeThreeSetting.lazyValue.getValue()).intValue() == 1) {
            ImageActionBarExperiment.INSTANCE.getClass();
            if (ImageActionBarExperiment.isEnabled()) {
                z = false;
            }
        } else {
            z = false;
        }
        takoSubModeConfigArr[2] = new TakoSubModeConfig(3, z);
        ImageActionBarExperiment.INSTANCE.getClass();
        takoSubModeConfigArr[3] = new TakoSubModeConfig(4, ImageActionBarExperiment.isEnabled());
        takoSubModeConfigArr[4] = new TakoSubModeConfig(5, ImageActionBarExperiment.isEnabled());
        VideoGenerationExperiment.INSTANCE.getClass();
        takoSubModeConfigArr[5] = new TakoSubModeConfig(6, VideoGenerationExperiment.isEnabled());
        takoSubModeConfigArr[6] = new TakoSubModeConfig(7, ModeOneGate.isEnabled());
        actionBarConfig = new TakoSubModeApiRequest(ListUtils16.asList(takoSubModeConfigArr));
    }

    public static void refreshActionBar() {
        // Hands a new SubModeListFetchContinuation and a scope built on the IO dispatcher to
        // _0nC6.LIZLLL; no result is read here.
        _0nC6.LIZLLL(CoroutineScopeFactory2.create(DispatchersHelper.ioDispatcher), null, null, new SubModeListFetchContinuation(null), 3);
    }

    public static TakoSubModeApiResponse buildActionBarData() {
        TakoPrefs.INSTANCE.getClass();
        TakoNewActionBarListResponse response = TakoPrefs.getSubModeResponse();
        ArrayList<NewActionBarItem> arrayList2 = new ArrayList<>();
        TakoInputOptimizeConfig.INSTANCE.getClass();
        // With input optimization on, items come from the additional panel list, but image
        // actions, log id, templates and style fields below still come from the main sub-mode
        // response.
        if (TakoInputOptimizeConfig.isOptimizeEnabled()) {
            TakoNewActionBarListResponse additionalResponse = TakoPrefs.getAdditionalPanelListResponse();
            List<NewActionBarItem> list = additionalResponse.actionBarList;
            if (list != null) {
                ArrayList<NewActionBarItem> arrayList3 = new ArrayList<>();
                for (Object obj : list) {
                    NewActionBarItem newActionBarItem = (NewActionBarItem) obj;
                    // Items with a type of zero or less, or an empty name, are dropped before the
                    // config check.
                    if (newActionBarItem.type > 0 && StringParser.isNotEmpty(newActionBarItem.name)) {
                        arrayList3.add(newActionBarItem);
                    }
                }
                // keep only the items whose type is enabled in actionBarConfig
                Iterator<NewActionBarItem> it = arrayList3.iterator();
                while (it.hasNext()) {
                    NewActionBarItem newActionBarItem2 = it.next();
                    TakoSubModeConfig matchedConfig = null;
                    // A linear search over the configs drops any item whose type has no config or
                    // only a disabled one. For example, with ImageActionBarExperiment off, a type
                    // 4 item meets (4, false) and is dropped, and a type 9 item matches nothing.
                    // Survivors keep response order, and duplicates are kept.
                    for (TakoSubModeConfig takoSubModeConfig : actionBarConfig.configs) {
                        if (takoSubModeConfig.type == newActionBarItem2.type && takoSubModeConfig.enabled) {
                            matchedConfig = takoSubModeConfig;
                            break;
                        }
                    }
                    if (matchedConfig != null) {
                        arrayList2.add(newActionBarItem2);
                    }
                }
            }
        } else {
            // Same filtering as above on the main response's list; a null list leaves the item
            // list empty.
            List<NewActionBarItem> list2 = response.actionBarList;
            if (list2 != null) {
                ArrayList<NewActionBarItem> arrayList4 = new ArrayList<>();
                for (Object obj2 : list2) {
                    NewActionBarItem newActionBarItem3 = (NewActionBarItem) obj2;
                    if (newActionBarItem3.type > 0 && StringParser.isNotEmpty(newActionBarItem3.name)) {
                        arrayList4.add(newActionBarItem3);
                    }
                }
                Iterator<NewActionBarItem> it3 = arrayList4.iterator();
                while (it3.hasNext()) {
                    NewActionBarItem newActionBarItem4 = it3.next();
                    TakoSubModeConfig matchedConfig2 = null;
                    for (TakoSubModeConfig takoSubModeConfig2 : actionBarConfig.configs) {
                        if (takoSubModeConfig2.type == newActionBarItem4.type && takoSubModeConfig2.enabled) {
                            matchedConfig2 = takoSubModeConfig2;
                            break;
                        }
                    }
                    if (matchedConfig2 != null) {
                        arrayList2.add(newActionBarItem4);
                    }
                }
            }
        }
        // Stays empty unless ImageActionSetting is true.
        ArrayList<ActionBarImageItem> arrayList5 = new ArrayList<>();
        if (((Boolean) ImageActionSetting.lazyValue.getValue()).booleanValue()) {
            ImageActionBarExperiment.INSTANCE.getClass();
            if (!ImageActionBarExperiment.isEnabled()) {
                List<ActionBarImageItem> list3 = response.imageActions;
                if (list3 != null) {
                    for (ActionBarImageItem actionBarImageItem : list3) {
                        int i = actionBarImageItem.actionType;
                        // This block runs when the experiment check returns false and keeps action
                        // types 1 and 3 from imageActions; type 5 is checked separately and cannot
                        // be added twice.
                        if (i == 1 || i == 3) {
                            arrayList5.add(actionBarImageItem);
                        }
                        if (actionBarImageItem.actionType == 5) {
                            VideoGenerationExperiment.INSTANCE.getClass();
                            if (VideoGenerationExperiment.isEnabled()) {
                                arrayList5.add(actionBarImageItem);
                            }
                        }
                    }
                }
            }
        }
        if (((Boolean) ImageActionSetting.lazyValue.getValue()).booleanValue()) {
            ImageActionBarExperiment.INSTANCE.getClass();
            // With the experiment on, imageActionsV2 is read instead, keeping types 1 and 4, plus
            // 5 when video generation is on.
            if (ImageActionBarExperiment.isEnabled()) {
                List<ActionBarImageItem> list4 = response.imageActionsV2;
                if (list4 != null) {
                    for (ActionBarImageItem actionBarImageItem2 : list4) {
                        int i2 = actionBarImageItem2.actionType;
                        if (i2 == 1 || i2 == 4) {
                            arrayList5.add(actionBarImageItem2);
                        }
                        if (actionBarImageItem2.actionType == 5) {
                            VideoGenerationExperiment.INSTANCE.getClass();
                            if (VideoGenerationExperiment.isEnabled()) {
                                arrayList5.add(actionBarImageItem2);
                            }
                        }
                    }
                }
            }
        }
        Extra extra = response.extra;
        // A missing extra block gives a null log id instead of failing.
        String str2 = extra != null ? extra.logid : null;
        List<CreativeTemplate> list7 = response.creativeTemplates;
        if (list7 == null) {
            list7 = EmptyList2.INSTANCE;
        }
        // Templates fall back to EmptyList2.INSTANCE when null, while convertStyle,
        // thirdPartyActionBarList and aigcStyleConfig pass through unchanged whichever branch
        // supplied the items.
        return new TakoSubModeApiResponse(str2, arrayList2, arrayList5, list7, response.convertStyle, response.thirdPartyActionBarList, response.aigcStyleConfig);
    }
}
