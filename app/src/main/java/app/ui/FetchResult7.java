/*
 * Generic result wrapper that pairs a fetch state with either data or an error, built through
 * static factories.
 */
package app.ui;

public final class FetchResult7<M> {
    public M data;

    public FetchState4 state;
    public Throwable error;

    /**
     * Error results leave data null, so callers should read error whenever state is ERROR.
     */
    public static <T extends Throwable, M> FetchResult7<M> ofError(T error) {
        FetchResult7<M> result = new FetchResult7<>();
        result.state = FetchState4.ERROR;
        result.error = error;
        return result;
    }

    /**
     * Loading results hold neither data nor error.
     */
    public static <M> FetchResult7<M> loading() {
        FetchResult7<M> result = new FetchResult7<>();
        result.state = FetchState4.LOADING;
        return result;
    }

    public static <M> FetchResult7<M> success(M data) {
        FetchResult7<M> result = new FetchResult7<>();
        result.state = FetchState4.SUCCESS;
        result.data = data;
        return result;
    }

    /**
     * Lets the caller pick any state, including INIT and PROGRESS, which have no dedicated
     * factory; error stays null.
     */
    public static <M> FetchResult7<M> withState(FetchState4 state, M data) {
        FetchResult7<M> result = new FetchResult7<>();
        result.state = state;
        result.data = data;
        return result;
    }
}
