/*
 * Singleton reference to the mixElement property of MixStudioHomePageState; get casts its argument
 * to that state and reads the field.
 */
package app.ui;

public final class MixElementRefA extends PropertyReference3 {
    public static final MixElementRefA INSTANCE = new MixElementRefA();
    public MixElementRefA() { super(MixStudioHomePageState.class, "mixElement", "getMixElement()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/elements/SelectedElementData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixElement; }
}
