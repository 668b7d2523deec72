package app.ui;

public final class ReservedTypeM {
}
