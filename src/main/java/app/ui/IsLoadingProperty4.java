/*
 * Singleton property reference for isLoading on PromptEditSceneState; get casts its argument and
 * returns the loading field.
 */
package app.ui;

import X._18oh;

public final class IsLoadingProperty4 extends _18oh {
    public static final IsLoadingProperty4 INSTANCE = new IsLoadingProperty4();

    public IsLoadingProperty4() {
        super(PromptEditSceneState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PromptEditSceneState) obj).loading;
    }
}
