package app.ui;

/** @noinspection all*/
public final class LoadStatusSwitchMap3 {
}
