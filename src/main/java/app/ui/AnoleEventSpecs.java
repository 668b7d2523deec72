/*
 * Defines three draw_ad event specs as static singletons, each built from one combined trigger
 * made of parameter keys taken from AnoleParamKeys.
 */
package app.ui;

public final class AnoleEventSpecs extends AdSettingBase {
    public static final AnoleEventSpecs INSTANCE = new AnoleEventSpecs();
    public static final AdLogType awemeComparisonEvent;
    public static final AdLogType mountStatusEvent;
    public static final AdLogType otherShowErrorEvent;

    static {
        EventTrigger[] comparisonTriggers = new EventTrigger[1];
        EventTrigger[] comparisonKeys = new EventTrigger[4];
        // Accessing INSTANCE initializes AnoleParamKeys before its key fields are read below.
        AnoleParamKeys.INSTANCE.getClass();
        final ParamKey slotIdKey = AnoleParamKeys.slotIdKey;
        comparisonKeys[0] = slotIdKey;
        comparisonKeys[1] = AnoleParamKeys.isSameAwemeKey;
        comparisonKeys[2] = AnoleParamKeys.mountAidKey;
        comparisonKeys[3] = AnoleParamKeys.unmountAidKey;
        comparisonTriggers[0] = INSTANCE.combine(comparisonKeys);
        // The comparison event carries slot id, the same-aweme flag and the mount and unmount aid
        // keys.
        awemeComparisonEvent = EventSpecFactory.create("draw_ad", "anole_aweme_comparison", comparisonTriggers);
        EventTrigger[] mountTriggers = new EventTrigger[1];
        EventTrigger[] mountKeys = new EventTrigger[2];
        mountKeys[0] = slotIdKey;
        // The child-count key is kept in a local so the error event below can reuse it.
        final ParamKey childNumKey = (ParamKey) (mountKeys[1] = AnoleParamKeys.containerChildNumKey);
        mountTriggers[0] = INSTANCE.combine(mountKeys);
        mountStatusEvent = EventSpecFactory.create("draw_ad", "anole_mount_status", mountTriggers);
        // The error event reuses slot id and child count and adds scene and component types.
        otherShowErrorEvent = EventSpecFactory.create("draw_ad", "othershow_error", new EventTrigger[] {
                INSTANCE.combine(slotIdKey, AnoleParamKeys.sceneKey, childNumKey, AnoleParamKeys.componentTypesKey) });
    }
}
