package app.ui;

public final class EmptyHelper {
}
