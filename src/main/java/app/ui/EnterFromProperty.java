/*
 * Property reference to the enterFrom field of PanelState13; get casts unchecked and returns it.
 */
package app.ui;

public final class EnterFromProperty extends PropertyReference {
    public static final EnterFromProperty INSTANCE = new EnterFromProperty();

    public EnterFromProperty() {
        super(PanelState13.class, "enterFrom", "getEnterFrom()Lcom/ss/android/ugc/gamora/editorpro/voiceclone/VoiceClonePanelEnterFrom;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState13) obj).enterFrom;
    }
}
