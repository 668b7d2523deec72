/*
 * Property reference to AIMEDetailState.aimeDetail. get casts its argument to AIMEDetailState and
 * reads the field directly.
 */
package app.ui;

public final class AimeDetailPropertyE extends PropertyReference {
    public static final AimeDetailPropertyE INSTANCE = new AimeDetailPropertyE();

    public AimeDetailPropertyE() {
        super(AIMEDetailState.class, "aimeDetail", "getAimeDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIMEDetailState) obj).aimeDetail;
    }
}
