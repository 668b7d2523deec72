package app.ui;

/** The data channel key of the user info that a live event carries. */
public final class ShareFromInfoSetting extends WritableValueHolder<Object> {
}
