package app.ui;

/** A follow's log info, put into a live event as an object of its own. */
public final class FollowLogInfo {
}
