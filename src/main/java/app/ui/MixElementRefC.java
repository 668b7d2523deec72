/*
 * Singleton reference to the mixElement property of MixStudioHomePageState; get returns that field
 * from the state passed in.
 */
package app.ui;

public final class MixElementRefC extends PropertyReference3 {
    public static final MixElementRefC INSTANCE = new MixElementRefC();
    public MixElementRefC() { super(MixStudioHomePageState.class, "mixElement", "getMixElement()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/elements/SelectedElementData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixElement; }
}
