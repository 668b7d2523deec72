/*
 * A shared singleton that returns onPicSelectFinishedByUri from a TakoFragmentState. It gives the
 * parent the owner class, property name, getter descriptor and a 0 flag.
 */
package app.ui;

public final class PicSelectByUriFinishedProperty
        extends StatePropertyReference {

    public static final PicSelectByUriFinishedProperty INSTANCE = new PicSelectByUriFinishedProperty();

    public PicSelectByUriFinishedProperty() {
        super(TakoFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectFinishedByUri;
    }
}
