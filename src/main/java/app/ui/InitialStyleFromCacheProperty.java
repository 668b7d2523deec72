/*
 * Single shared property reference that reads initialStyleFromCache from a style-select state
 * object, usable wherever a getter for that field is expected as a value.
 */
package app.ui;

public final class InitialStyleFromCacheProperty extends PropertyReference3 {
    public static final InitialStyleFromCacheProperty INSTANCE = new InitialStyleFromCacheProperty();

    public InitialStyleFromCacheProperty() {
        super(StyleSelectState.class, "initialStyleFromCache", "getInitialStyleFromCache()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/styleselect/EPAICreateStyle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a non-state argument throws ClassCastException.
        return ((StyleSelectState) obj).initialStyleFromCache;
    }
}
