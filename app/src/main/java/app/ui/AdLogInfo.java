package app.ui;

/** An ad's log info, put into a live event as an object of its own. */
public final class AdLogInfo {
}
