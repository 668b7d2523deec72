package app.ui;

/**
 * A named condition of the app: each one answers under its name whether it holds now.
 */
public abstract class FeatureFlag {
    public abstract String getName();

    public abstract boolean isEnabled();
}
