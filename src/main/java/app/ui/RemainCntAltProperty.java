/*
 * Property accessor that reads the int remainCnt field of an AiCreateState; its value is boxed on
 * return.
 */
package app.ui;

public final class RemainCntAltProperty extends PropertyAccessor {
    public static final RemainCntAltProperty INSTANCE = new RemainCntAltProperty();

    public RemainCntAltProperty() {
        super(AiCreateState.class, "remainCnt", "getRemainCnt()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).remainCnt;
    }
}
