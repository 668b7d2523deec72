package app.ui;

/**
 * The load states that the pages' state maps switch on.
 */
public enum LoadStatus {
    INIT,
    IS_LOADING,
    LOADING,
    LOADED,
    SUCCESS,
    EMPTY_RESULT,
    PARTIAL_LOADING,
    PARTIAL_FAILURE,
    SMB_API_SUCCESS,
    CALENDLY_WEB_LOAD_END,
    ERROR,
    ERROR_FULL_FETCH,
    ERROR_PAYWALL,
    FAILURE,
    FAIL
}
