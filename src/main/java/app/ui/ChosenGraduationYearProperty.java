/*
 * Singleton property reference that reads chosenGraduationYear from a CampusFlowState. get casts
 * its argument, so any other object type throws ClassCastException.
 */
package app.ui;

public final class ChosenGraduationYearProperty extends PropertyRef {
    public static final ChosenGraduationYearProperty INSTANCE = new ChosenGraduationYearProperty();

    public ChosenGraduationYearProperty() {
        super(CampusFlowState.class, "chosenGraduationYear", "getChosenGraduationYear()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).chosenGraduationYear;
    }
}
