package app.ui;

public final class AigcPlaceholder {
}
