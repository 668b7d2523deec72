/*
 * Shared singleton whose constructor hands the name and getter descriptor to StatePropertyRef. Its
 * get casts the argument to CampusFlowState and returns chosenSchool, throwing ClassCastException
 * for any other type.
 */
package app.ui;

// Property reference for the chosenSchool property of CampusFlowState
public final class ChosenSchoolPropertyRefAlt extends StatePropertyRef {
    public static final ChosenSchoolPropertyRefAlt INSTANCE = new ChosenSchoolPropertyRefAlt();

    public ChosenSchoolPropertyRefAlt() {
        super(CampusFlowState.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).chosenSchool;
    }
}
