/*
 * Singleton property accessor exposing the correctionSchools List of VerifySchoolState; get reads
 * the field straight from the cast receiver without copying the list.
 */
package app.ui;

public final class CorrectionSchoolsProperty extends _18oh {
    public static final CorrectionSchoolsProperty INSTANCE = new CorrectionSchoolsProperty();
    public CorrectionSchoolsProperty() {
        super(VerifySchoolState.class, "correctionSchools", "getCorrectionSchools()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((VerifySchoolState) instance).correctionSchools;
    }
}
