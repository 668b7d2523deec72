package app.ui;

public final class StatelessHolderM {
    public static final StatelessHolderM INSTANCE = new StatelessHolderM();
}
