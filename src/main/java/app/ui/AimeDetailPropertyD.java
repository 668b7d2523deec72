/*
 * Property reference to AIMEDetailState.aimeDetail. get casts its argument to AIMEDetailState and
 * reads the field directly.
 */
package app.ui;

public final class AimeDetailPropertyD extends PropertyReference {
    public static final AimeDetailPropertyD INSTANCE = new AimeDetailPropertyD();

    public AimeDetailPropertyD() {
        super(AIMEDetailState.class, "aimeDetail", "getAimeDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIMEDetailState) obj).aimeDetail;
    }
}
