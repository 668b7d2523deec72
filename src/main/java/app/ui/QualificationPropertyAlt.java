/*
 * Kotlin property reference for the qualification property of QualificationHolder. get reads the
 * holder's qualification field directly, and the signature names a getter that returns
 * SMBOptInQualificationResponse.ResponseData.
 */
package app.ui;

public final class QualificationPropertyAlt extends PropertyReference3 {

    /**
     * A single shared instance, created in the static block.
     */
    public static final QualificationPropertyAlt $INSTANCE;
    static {
        QualificationPropertyAlt cls = new QualificationPropertyAlt();
        $INSTANCE = cls;
    }

    public QualificationPropertyAlt() {
        super(QualificationHolder.class, "qualification", "getQualification()Lwebcast/api/sub/SMBOptInQualificationResponse$ResponseData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((QualificationHolder) receiver).qualification;
    }
}
