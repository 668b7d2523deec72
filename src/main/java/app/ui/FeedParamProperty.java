/*
 * Mutable property reference bound to one PanelContext, reading and writing its param field
 * directly.
 */
package app.ui;

public final class FeedParamProperty extends FieldReference {
    public FeedParamProperty(PanelContext panelContext) {
        super(panelContext, PanelContext.class, "param", "getParam()Lcom/ss/android/ugc/aweme/feed/param/FeedParam;", 0);
    }

    @Override
    public final Object get() {
        return ((PanelContext) this.receiver).param;
    }

    /**
     * Casts to FeedParam2, so a value of another type throws ClassCastException.
     */
    @Override
    public final void set(Object obj) {
        ((PanelContext) this.receiver).param = (FeedParam2) obj;
    }
}
