/*
 * Reads chosenSchool from a CampusFlowState through a shared singleton reference, matching
 * ChosenSchoolProperty2 in name, getter signature and lookup.
 */
package app.ui;

public final class ChosenSchoolPropertyAlt extends PropertyRef {
    public static final ChosenSchoolPropertyAlt INSTANCE = new ChosenSchoolPropertyAlt();

    public ChosenSchoolPropertyAlt() {
        super(CampusFlowState.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).chosenSchool;
    }
}
