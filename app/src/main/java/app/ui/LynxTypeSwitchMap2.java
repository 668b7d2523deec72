package app.ui;

/** @noinspection all*/
public final class LynxTypeSwitchMap2 {
}
