/*
 * Reads CampusFlowState.chosenSchool through the StatePropertyRef contract. get casts its
 * argument, so an object that is not a CampusFlowState throws ClassCastException.
 */
package app.ui;

public final class ChosenSchoolPropertyRef extends StatePropertyRef {
    public static final ChosenSchoolPropertyRef INSTANCE = new ChosenSchoolPropertyRef();

    public ChosenSchoolPropertyRef() {
        super(CampusFlowState.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).chosenSchool;
    }
}
