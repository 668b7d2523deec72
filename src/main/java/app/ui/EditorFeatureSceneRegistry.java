/*
 * Keeps, for each editor feature, the template scenes where that feature is unsupported, and
 * filters the feature list for a given scene. A static initializer fills unsupportedScenesByType
 * once from settings arrays with built-in defaults, sometimes merged with a remote per-feature
 * config; after that the lookup methods only read the map. getSupportedTypes and
 * getSupportedTypesAlt walk every FeatureCode in declaration order, drop those whose scene list
 * names the requested scene, and return the getValue of the rest, checking abValue and
 * alternateScenes respectively. getSupportedTypesForScene maps a TemplateScene to one of these
 * lookups.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.services.external.TemplateScene;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class EditorFeatureSceneRegistry {
    /**
     * Filled only by the static initializer; a feature with no entry counts as supported in every
     * scene.
     */
    public static final Map<FeatureCode, CollectionUtils2> unsupportedScenesByType;

    // Scenes in which each feature is unsupported, read from settings with built-in defaults
    static {
        // Nine fixed entries, one for each feature built below; the remote branch can add or
        // replace more.
        Pair[] pairs = new Pair[9];

        Object[] pipMagicDefaults = PipMagicDefaults.defaultSceneNames;
        // If the provider returns a null array, the built-in defaults are used in its place, and
        // the same rule applies to each array setting below.
        Object[] pipMagicScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_pip_magic_unsupport_template_scenes", pipMagicDefaults);
        pairs[0] = new Pair<>(FeatureCode.UGC_PIP_MAGIC, new CollectionUtils2(
                ArrayUtils.asList(pipMagicScenes != null ? pipMagicScenes : pipMagicDefaults)));

        Object[] audioFadeDefaults = AudioFadeDefaults.defaultSceneNames;
        Object[] audioFadeScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_audio_enable_fade_unsupport_template_scenes", audioFadeDefaults);
        pairs[1] = new Pair<>(FeatureCode.UGC_AUDIO_FADE, new CollectionUtils2(
                ArrayUtils.asList(audioFadeScenes != null ? audioFadeScenes : audioFadeDefaults)));

        // CC_UPGRADE_109 gets no scenes through the constructor; its restriction is carried only
        // by alternateScenes.
        List emptyList = EmptyList2.INSTANCE;
        CollectionUtils2 ccUpgradeScenes = new CollectionUtils2(emptyList);
        // When is_support_cc_upgrade_109_anchor reads false, getSupportedTypesAlt blocks the
        // feature for the anchor, tab and autocut list scenes; when it reads true, nothing is
        // blocked.
        ccUpgradeScenes.alternateScenes = !SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "is_support_cc_upgrade_109_anchor", true, false)
                ? ListUtils16.listOf(new String[]{
                TemplateSceneName.TEMPLATE_ANCHOR.getSceneName(),
                TemplateSceneName.TEMPLATE_TAB.getSceneName(),
                TemplateSceneName.AUTOCUT_LIST.getSceneName()
        })
                : emptyList;
        pairs[2] = new Pair<>(FeatureCode.CC_UPGRADE_109, ccUpgradeScenes);

        Object[] freezeDefaults = FreezeDefaults.defaultSceneNames;
        Object[] freezeScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_freeze_unsupport_template_scenes", freezeDefaults);
        pairs[3] = new Pair<>(FeatureCode.UGC_FREEZE, new CollectionUtils2(
                ArrayUtils.asList(freezeScenes != null ? freezeScenes : freezeDefaults)));

        Object[] reverseDefaults = ReverseDefaults.defaultSceneNames;
        Object[] reverseScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_video_reverse_unsupport_template_scenes", reverseDefaults);
        pairs[4] = new Pair<>(FeatureCode.UGC_REVERSE_VIDEO, new CollectionUtils2(
                ArrayUtils.asList(reverseScenes != null ? reverseScenes : reverseDefaults)));

        Object[] i2vDefaults = I2vDefaults.defaultSceneNames;
        Object[] i2vScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_i2v_frame_unsupport_template_scenes", i2vDefaults);
        pairs[5] = new Pair<>(FeatureCode.UGC_I2V_FRAME, new CollectionUtils2(
                ArrayUtils.asList(i2vScenes != null ? i2vScenes : i2vDefaults)));

        Object[] localEffectDefaults = LocalEffectDefaults.defaultSceneNames;
        Object[] localEffectScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_local_video_effect_unsupport_template_scenes", localEffectDefaults);
        pairs[6] = new Pair<>(FeatureCode.SEGMENT_EFFECT, new CollectionUtils2(
                ArrayUtils.asList(localEffectScenes != null ? localEffectScenes : localEffectDefaults)));

        Object[] cutoutDefaults = CutoutDefaults.defaultSceneNames;
        Object[] cutoutScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_editor_pro_custom_cutout_unsupport_template_scenes", cutoutDefaults);
        pairs[7] = new Pair<>(FeatureCode.UGC_CUSTOM_CUTOUT, new CollectionUtils2(
                ArrayUtils.asList(cutoutScenes != null ? cutoutScenes : cutoutDefaults)));

        Object[] freeLayerDefaults = FreeLayerDefaults.defaultSceneNames;
        Object[] freeLayerScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                .getArrayValue("studio_ep_enable_free_layer_unsupport_template_scenes", freeLayerDefaults);
        pairs[8] = new Pair<>(FeatureCode.UGC_FREE_LAYER, new CollectionUtils2(
                ArrayUtils.asList(freeLayerScenes != null ? freeLayerScenes : freeLayerDefaults)));

        // Mutable so that the branch below can add or replace entries.
        Map map = MapUtils5.mutableMapOf(pairs);
        // With remote config on, each remote entry replaces the local entry for the same feature,
        // and UGC_PIP_ANIM has an entry only if the remote config names it.
        if ((Boolean) RemoteSceneConfigSetting.value.getValue()) {
            for (Map.Entry<String, List<String>> entry
                    : ((UnsupportedSceneConfig) SceneConfigHolder.value.getValue()).getScenesByFeature().entrySet()) {
                // A key that matches no FeatureCode name is skipped.
                FeatureCode featureCode;
                try {
                    // valueOf matches exactly and is case-sensitive, so a key must spell the enum
                    // constant name, for example UGC_FREEZE.
                    featureCode = FeatureCode.valueOf(entry.getKey());
                } catch (IllegalArgumentException e) {
                    continue;
                }
                // The remote scene list is used as given, without the default fallback that the
                // local settings get.
                List<String> scenes = entry.getValue();
                map.put(featureCode, new CollectionUtils2(scenes));
            }
        } else {
            // Without remote config, UGC_PIP_ANIM is read from its own settings array, like the
            // features above.
            Object[] pipAnimDefaults = PipAnimDefaults.defaultSceneNames;
            Object[] pipAnimScenes = (Object[]) SettingsManager2.getPrimaryProvider()
                    .getArrayValue("studio_editor_pro_pip_anim_unsupport_template_scenes", pipAnimDefaults);
            map.put(FeatureCode.UGC_PIP_ANIM, new CollectionUtils2(
                    ArrayUtils.asList(pipAnimScenes != null ? pipAnimScenes : pipAnimDefaults)));
        }
        unsupportedScenesByType = map;
    }

    /**
     * Returns the getValue of each FeatureCode, in declaration order, whose abValue does not
     * contain the scene name; for example, if UGC_FREEZE's abValue lists the TEMPLATE_TAB scene
     * name, a TEMPLATE_TAB query leaves out UGC_FREEZE.
     */
    public static List getSupportedTypes(TemplateSceneName templateSceneName) {
        List typesList = ArrayUtils.asList((FeatureCode[]) FeatureCode.values());
        Collection filteredTypes = new ArrayList();

        Iterator iterator = typesList.iterator();
        while (iterator.hasNext()) {
            Object type = iterator.next();
            CollectionUtils2 unsupported = (CollectionUtils2) unsupportedScenesByType.get(type);
            boolean supported = true;

            // A missing entry or a null abValue leaves the feature supported.
            if (unsupported != null) {
                List abValue = unsupported.abValue;
                // Matching compares against getSceneName(), so the settings must hold the same
                // scene name strings.
                if (abValue != null && abValue.contains(templateSceneName.getSceneName())) {
                    supported = false;
                }
            }

            if (supported) {
                filteredTypes.add(type);
            }
        }

        // The second pass turns the kept codes into their values, sizing the list to the kept
        // count.
        List coreValues = new ArrayList(ListUtils6.collectionSizeOrDefault(filteredTypes, 10));
        Iterator item = ((Iterable) filteredTypes).iterator();
        while (item.hasNext()) {
            app.ui.FeatureCode featureCode = (app.ui.FeatureCode) item.next();
            coreValues.add(featureCode.getValue());
        }

        return coreValues;
    }

    /**
     * Same filter as getSupportedTypes, but against alternateScenes, which this class sets only
     * for CC_UPGRADE_109.
     */
    public static List getSupportedTypesAlt(TemplateSceneName templateSceneName) {
        List typesList = ArrayUtils.asList((app.ui.FeatureCode[]) app.ui.FeatureCode.values());
        Collection supportedTypes = new ArrayList();

        Iterator iterator = typesList.iterator();
        while (iterator.hasNext()) {
            Object type = iterator.next();
            CollectionUtils2 unsupported = (CollectionUtils2) unsupportedScenesByType.get(type);
            boolean supported = true;

            if (unsupported != null) {
                List alternateScenes = unsupported.alternateScenes;
                // A missing entry or a null alternateScenes leaves the feature supported.
                if (alternateScenes != null && alternateScenes.contains(templateSceneName.getSceneName())) {
                    supported = false;
                }
            }

            if (supported) {
                supportedTypes.add(type);
            }
        }

        List coreTypes = new ArrayList(ListUtils6.collectionSizeOrDefault(supportedTypes, 10));
        Iterator item = ((Iterable) supportedTypes).iterator();
        while (item.hasNext()) {
            app.ui.FeatureCode featureCode = (app.ui.FeatureCode) item.next();
            coreTypes.add(featureCode.getValue());
        }

        return coreTypes;
    }

    /**
     * PUGC and UGC use the anchor filter, or every type when hasAutoCut is true; AUTO_CUT and
     * TEMPLATE_TAB use their matching scene; any other scene gets every type. A null templateScene
     * throws NullPointerException at the switch.
     */
    public static List getSupportedTypesForScene(TemplateScene templateScene, boolean hasAutoCut) {
        switch (templateScene) {
            case PUGC:
            case UGC:
                return hasAutoCut
                        ? getAllTypeIds()
                        : getSupportedTypes(TemplateSceneName.TEMPLATE_ANCHOR);
            case AUTO_CUT:
                return getSupportedTypes(TemplateSceneName.AUTOCUT_LIST);
            case TEMPLATE_TAB:
                return getSupportedTypes(TemplateSceneName.TEMPLATE_TAB);
            default:
                return getAllTypeIds();
        }
    }

    /**
     * Lists the getValue of every FeatureCode in declaration order, with no filtering.
     */
    public static List getAllTypeIds() {
        List typesList = ArrayUtils.asList((FeatureCode[]) FeatureCode.values());
        List featureTypeIds = new ArrayList(ListUtils6.collectionSizeOrDefault(typesList, 10));
        Iterator iterator = typesList.iterator();
        while (iterator.hasNext()) {
            Object featureType = iterator.next();
            FeatureCode typedFeature = (FeatureCode) featureType;
            featureTypeIds.add(typedFeature.getValue());
        }

        return featureTypeIds;
    }

    /**
     * Serializes every value from getAllTypeIds as a JSON array of decimal strings through the
     * locator's Gson, so ids 3 and 7 become ["3","7"].
     */
    public static String getUnsupportedScenesJson() {
        List excludedIds = ListUtils17.copyList(getAllTypeIds());
        List excludedIdStrings = new ArrayList(ListUtils6.collectionSizeOrDefault(excludedIds, 10));
        Iterator iterator = excludedIds.iterator();
        while (iterator.hasNext()) {
            int typeId = ((Number) iterator.next()).intValue();
            excludedIdStrings.add(String.valueOf(typeId));
        }

        String json = GsonProtectorUtils.toJson(ServiceLocator30.getLocator().getGson(), excludedIdStrings);
        return json;
    }
}
