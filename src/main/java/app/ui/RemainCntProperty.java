/*
 * Property accessor that reads the int remainCnt field of an AiCreateState, with the same name and
 * field as RemainCntAltProperty.
 */
package app.ui;

public final class RemainCntProperty extends PropertyAccessor {
    public static final RemainCntProperty INSTANCE = new RemainCntProperty();

    public RemainCntProperty() {
        super(AiCreateState.class, "remainCnt", "getRemainCnt()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).remainCnt;
    }
}
