/*
 * Singleton reference to the mixElement property of MixStudioHomePageState, reading the field
 * directly from the cast state object.
 */
package app.ui;

public final class MixElementRefB extends PropertyReference3 {
    public static final MixElementRefB INSTANCE = new MixElementRefB();
    public MixElementRefB() { super(MixStudioHomePageState.class, "mixElement", "getMixElement()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/elements/SelectedElementData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixElement; }
}
