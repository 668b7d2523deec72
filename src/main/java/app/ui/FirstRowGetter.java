/*
 * Shared property reference to the home page state's firstRow value. get casts its argument to
 * that state and returns the field directly.
 */
package app.ui;

public final class FirstRowGetter extends PropertyReference {

    public static final FirstRowGetter INSTANCE = new FirstRowGetter();

    public FirstRowGetter() {
        super(MixStudioHomePageState.class, "firstRow",
                "getFirstRow()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/util/SameQuintuple;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).firstRow;
    }
}
