/*
 * Singleton property reference for CampusFlowState.chosenSchool. get casts the argument to
 * CampusFlowState and returns that field directly.
 */
package app.ui;

public final class ChosenSchoolProperty2 extends PropertyRef {
    public static final ChosenSchoolProperty2 INSTANCE = new ChosenSchoolProperty2();

    public ChosenSchoolProperty2() {
        super(CampusFlowState.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).chosenSchool;
    }
}
