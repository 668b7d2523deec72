package app.ui;

/**
 * How an ad's action opens its target.
 */
public enum ActionType {
    OPEN_APP, BROWSER, APP_STORE, OPEN_BROWSER_BY_CHOOSER
}
