package app.ui;

public final class PlayerConfigHolder {

    /**
     * One shared ConfigImpl, created when this class is first initialized.
     */
    public static final ConfigImpl sharedInstance = new ConfigImpl();
}
