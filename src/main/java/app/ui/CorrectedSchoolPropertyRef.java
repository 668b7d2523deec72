/*
 * Reads VerifySchoolState.correctedSchool for StatePropertyRef consumers. The constructor records
 * the owner class, name and getter descriptor, and get casts its argument before reading the
 * field.
 */
package app.ui;

public final class CorrectedSchoolPropertyRef extends StatePropertyRef {
    public static final CorrectedSchoolPropertyRef INSTANCE = new CorrectedSchoolPropertyRef();

    public CorrectedSchoolPropertyRef() {
        super(VerifySchoolState.class, "correctedSchool", "getCorrectedSchool()Lcom/ss/android/ugc/ur/school/model/UserSchool;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VerifySchoolState) obj).correctedSchool;
    }
}
