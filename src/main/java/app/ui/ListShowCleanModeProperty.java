/*
 * Property reference to SeriesState.showCleanMode, shared as one INSTANCE. Its get method casts
 * the argument to SeriesState and returns the wrapper held in that field.
 */
package app.ui;

public final class ListShowCleanModeProperty extends PropertyReference {
    public static final ListShowCleanModeProperty INSTANCE = new ListShowCleanModeProperty();

    public ListShowCleanModeProperty() {
        super(SeriesState.class, "showCleanMode", "getShowCleanMode()Lcom/ss/android/ugc/aweme/minidrama/common/component/topfeed/common/utils/ValueWrapper;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).showCleanMode;
    }
}
