/*
 * Property reference to DramaPicksState.showCleanMode, shared as one INSTANCE. Its get method
 * casts the argument to DramaPicksState and returns the wrapper held in that field.
 */
package app.ui;

public final class PageShowCleanModeProperty extends PropertyReference {
    public static final PageShowCleanModeProperty INSTANCE = new PageShowCleanModeProperty();

    public PageShowCleanModeProperty() {
        super(DramaPicksState.class, "showCleanMode", "getShowCleanMode()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/common/utils/ValueWrapper;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DramaPicksState) obj).showCleanMode;
    }
}
