/*
 * Kotlin property reference for the qualification property of QualificationHolder. get reads the
 * holder's qualification field directly, and the signature names a getter that returns
 * SMBOptInQualificationResponse.ResponseData.
 */
package app.ui;

public final class QualificationProperty extends PropertyReference3 {

    /**
     * A single shared instance, created in the static block.
     */
    public static final QualificationProperty INSTANCE;
    static {
        QualificationProperty referenceClass2 = new QualificationProperty();
        INSTANCE = referenceClass2;
    }

    public QualificationProperty() {
        super(QualificationHolder.class, "qualification", "getQualification()Lwebcast/api/sub/SMBOptInQualificationResponse$ResponseData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((QualificationHolder) receiver).qualification;
    }
}
