/*
 * Singleton property reference to OptInState.qualificationData, built from its name and JVM getter
 * signature; get casts its argument to OptInState and returns the field.
 */
package app.ui;

public final class QualificationDataPropertyB extends PropertyRefBase {
    public static final QualificationDataPropertyB INSTANCE = new QualificationDataPropertyB();

    public QualificationDataPropertyB() {
        super(OptInState.class, "qualificationData", "getQualificationData()Lwebcast/api/sub/SMBOptInQualificationResponse$ResponseData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OptInState) obj).qualificationData;
    }
}
