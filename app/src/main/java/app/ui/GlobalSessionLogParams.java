package app.ui;

/** The data channel key of the app-wide session params that every live event carries. */
public final class GlobalSessionLogParams extends WritableValueHolder<Object> {
}
