/*
 * Looks up the editor context service in a DI container and casts the result to EditorContext.
 */
package app.ui;

public final class EditorApiLocator {
    public static final int EMPTY_FLAG = 0;

    public static EditorContext getEffectApi(DiContainer diContainer) {
        return (EditorContext) diContainer.getService(null, EditorContextApi.class);
    }
}
