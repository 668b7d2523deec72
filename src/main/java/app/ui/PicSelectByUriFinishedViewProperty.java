/*
 * A singleton that reads onPicSelectFinishedByUri from a TakoImageCreateFragmentState. It supplies
 * the parent with that owner class, the property name and the getter descriptor.
 */
package app.ui;

public final class PicSelectByUriFinishedViewProperty
        extends StatePropertyReference {

    public static final PicSelectByUriFinishedViewProperty INSTANCE = new PicSelectByUriFinishedViewProperty();

    public PicSelectByUriFinishedViewProperty() {
        super(TakoImageCreateFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoImageCreateFragmentState) input).onPicSelectFinishedByUri;
    }
}
