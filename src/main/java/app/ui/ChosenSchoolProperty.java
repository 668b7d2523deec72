/*
 * Property reference to StateCopier.chosenSchool: get casts the state and returns the field, and
 * the super call records the owner class, the name and the getter signature.
 */
package app.ui;

public final class ChosenSchoolProperty extends PropertyReference3 {
   public static final ChosenSchoolProperty INSTANCE = new ChosenSchoolProperty();

   @Override
   public final Object get(Object state) {
      return ((StateCopier)state).chosenSchool;
   }

   public ChosenSchoolProperty() {
      super(StateCopier.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
   }
}
