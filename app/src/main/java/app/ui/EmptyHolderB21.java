package app.ui;

public final class EmptyHolderB21 {
}
