/*
 * Reads the currentSchool field of an EditProfileSchoolState through the PropertyAccessor base;
 * INSTANCE is a shared ready-made accessor, and get casts its argument to that state type.
 */
package app.ui;

public final class CurrentSchoolProperty extends PropertyAccessor {
    public static final CurrentSchoolProperty INSTANCE = new CurrentSchoolProperty();

    public CurrentSchoolProperty() {
        super(EditProfileSchoolState.class, "currentSchool", "getCurrentSchool()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditProfileSchoolState) obj).currentSchool;
    }
}
