/*
 * Property reference to AIMEDetailState.aimeDetail. get casts its argument to AIMEDetailState and
 * reads the field directly.
 */
package app.ui;

public final class AimeDetailPropertyC extends PropertyReference {
    public static final AimeDetailPropertyC INSTANCE = new AimeDetailPropertyC();

    public AimeDetailPropertyC() {
        super(AIMEDetailState.class, "aimeDetail", "getAimeDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIMEDetailState) obj).aimeDetail;
    }
}
