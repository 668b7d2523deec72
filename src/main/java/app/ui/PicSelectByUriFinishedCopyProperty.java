/*
 * A singleton accessor that reads onPicSelectFinishedByUri from a TakoFragmentState. It passes the
 * owner class, property name, getter descriptor and 0 to the parent constructor.
 */
package app.ui;

public final class PicSelectByUriFinishedCopyProperty
        extends StatePropertyReference {

    public static final PicSelectByUriFinishedCopyProperty INSTANCE = new PicSelectByUriFinishedCopyProperty();

    public PicSelectByUriFinishedCopyProperty() {
        super(TakoFragmentState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object input) {
        return ((TakoFragmentState) input).onPicSelectFinishedByUri;
    }
}
