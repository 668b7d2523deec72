/*
 * Singleton setting keyed container_type; its value handling comes from SettingKeyBase.
 */
package app.ui;

public final class ContainerTypeSetting extends SettingKeyBase {
    public static final ContainerTypeSetting INSTANCE = new ContainerTypeSetting();

    @Override
    public final String getKey() {
        return "container_type";
    }
}
