package app.ui;

public final class Constants13 {
    // Constant to represent the value zero
    public final static int ZERO = 0;
}
