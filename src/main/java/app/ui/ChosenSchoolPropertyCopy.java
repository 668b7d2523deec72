/*
 * Behaves exactly like ChosenSchoolProperty, with the same owner class, name, signature and
 * getter, reading StateCopier.chosenSchool through its own shared instance.
 */
package app.ui;

public final class ChosenSchoolPropertyCopy extends PropertyReference3 {
   public static final ChosenSchoolPropertyCopy INSTANCE = new ChosenSchoolPropertyCopy();

   @Override
   public final Object get(Object state) {
      return ((StateCopier)state).chosenSchool;
   }

   public ChosenSchoolPropertyCopy() {
      super(StateCopier.class, "chosenSchool", "getChosenSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
   }
}
