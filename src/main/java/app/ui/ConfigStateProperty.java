/*
 * Property reference with a shared INSTANCE whose get returns configState from a
 * SideBarComponentState. It reads the same property as ConfigStateGetter, with identical
 * constructor metadata.
 */
package app.ui;

public final class ConfigStateProperty extends PropertyAccessor {
    public static final ConfigStateProperty INSTANCE = new ConfigStateProperty();

    @Override
    public final Object get(Object state) {
        return ((SideBarComponentState) state).configState;
    }

    public ConfigStateProperty() {
        super(SideBarComponentState.class, "configState", "getConfigState()Lcom/ss/android/ugc/aweme/sidebar/components/ConfigState;", 0);
    }
}
