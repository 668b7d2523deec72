package app.ui;

/** @noinspection all*/
public final class LynxWebSwitchMapB {
}
