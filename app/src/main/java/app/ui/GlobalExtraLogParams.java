package app.ui;

/** The data channel key of extra app-wide params added to a live event on request. */
public final class GlobalExtraLogParams extends WritableValueHolder<Object> {
}
