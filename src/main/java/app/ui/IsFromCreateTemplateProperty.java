/*
 * Singleton property reference that reads the boolean isFromCreateTemplate field of a
 * PermissionOptionState, so the property can be passed around as a value.
 */
package app.ui;

public final class IsFromCreateTemplateProperty extends PropertyAccessorReference {
    public static final IsFromCreateTemplateProperty INSTANCE = new IsFromCreateTemplateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PermissionOptionState) obj).isFromCreateTemplate;
    }

    public IsFromCreateTemplateProperty() {
        super(PermissionOptionState.class, "isFromCreateTemplate", "isFromCreateTemplate()Z", 0);
    }
}
