package app.ui;

public final class EmptyHolderC19 {
}
