/*
 * Singleton property reference for generateBtnState on AigcCreateState; get casts its argument to
 * that state and returns the GenerateBtnState value, which PanelStateSwitchMap4 maps for switches.
 */
package app.ui;

import X._18oh;

public final class GenerateBtnStateProperty extends _18oh {
    public static final GenerateBtnStateProperty INSTANCE = new GenerateBtnStateProperty();

    public GenerateBtnStateProperty() {
        super(AigcCreateState.class, "generateBtnState", "getGenerateBtnState()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/edittext/GenerateBtnState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).generateBtnState;
    }
}
