/*
 * Singleton StateStore whose createState builds a SearchResultParamBindingState with all three
 * constructor arguments null.
 */
package app.ui;

public final class DefaultStateStore extends StateStore {
    public static final DefaultStateStore INSTANCE = new DefaultStateStore();

    @Override
    public final ParamsState createState() {
        return new SearchResultParamBindingState(null, null, null);
    }
}
