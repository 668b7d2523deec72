/*
 * Singleton property reference exposing OgcDeclarationState.buttonEnable.
 */
package app.ui;

public final class ButtonEnableAccessor extends PropertyReference {
    public static final ButtonEnableAccessor INSTANCE = new ButtonEnableAccessor();
    
    public ButtonEnableAccessor() {
        super(OgcDeclarationState.class, "buttonEnable", "getButtonEnable()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returned as is; the getter signature declares java.lang.Boolean rather than a primitive,
        // so no boxing happens here.
        return ((OgcDeclarationState) obj).buttonEnable;
    }
}
