/*
 * One shared INSTANCE serves all callers. get casts to SideBarComponentState, so a non-null
 * argument of another type throws ClassCastException. The super call records owner class, property
 * name and getter signature.
 */
package app.ui;

/** Reads the configState property of a sidebar component state. */
public final class ConfigStateGetter extends PropertyAccessor {
    public static final ConfigStateGetter INSTANCE = new ConfigStateGetter();

    @Override
    public final Object get(Object state) {
        return ((SideBarComponentState) state).configState;
    }

    public ConfigStateGetter() {
        super(SideBarComponentState.class, "configState", "getConfigState()Lcom/ss/android/ugc/aweme/sidebar/components/ConfigState;", 0);
    }
}
