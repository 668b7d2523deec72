package app.ui;

/** The data channel key of the app-wide params of the last room entry that every live event carries. */
public final class GlobalEnterLogParams extends WritableValueHolder<Object> {
}
