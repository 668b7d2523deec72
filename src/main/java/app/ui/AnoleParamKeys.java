/*
 * Holds the parameter keys used by the Anole event specs, all created once in a static block with
 * no default values.
 */
package app.ui;

public final class AnoleParamKeys extends AbsAdKeys {
    public static final AnoleParamKeys INSTANCE;
    public static final ParamKey slotIdKey;
    public static final ParamKey containerChildNumKey;
    public static final ParamKey isSameAwemeKey;
    public static final ParamKey mountAidKey;
    public static final ParamKey unmountAidKey;
    public static final ParamKey sceneKey;
    public static final ParamKey componentTypesKey;

    static {
        // INSTANCE is assigned before the keys, so it exists while they are being built.
        INSTANCE = new AnoleParamKeys();
        // slot_id is the only id-typed key; container_child_num and is_same_aweme are integers and
        // the rest are strings.
        slotIdKey = ParamKeyFactory.createIdKey("slot_id", null);
        containerChildNumKey = ParamKeyFactory.createIntKey("container_child_num", null);
        isSameAwemeKey = ParamKeyFactory.createIntKey("is_same_aweme", null);
        mountAidKey = ParamKeyFactory.createStringKey("mount_aid", null);
        unmountAidKey = ParamKeyFactory.createStringKey("unmount_aid", null);
        sceneKey = ParamKeyFactory.createStringKey("scene", null);
        componentTypesKey = ParamKeyFactory.createStringKey("component_types", null);
    }
}
