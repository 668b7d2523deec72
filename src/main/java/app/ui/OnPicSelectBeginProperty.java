/*
 * A shared singleton that reads onPicSelectBegin from a TakoFragmentState. It registers the class,
 * property name and getter descriptor with its parent.
 */
package app.ui;

public final class OnPicSelectBeginProperty
        extends StatePropertyReference {

    public static final OnPicSelectBeginProperty INSTANCE = new OnPicSelectBeginProperty();

    public OnPicSelectBeginProperty() {
        super(TakoFragmentState.class, "onPicSelectBegin", "getOnPicSelectBegin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectBegin;
    }
}
