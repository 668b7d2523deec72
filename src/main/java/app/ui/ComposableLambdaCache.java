/*
 * Holds two shared ComposableLambdaHolder instances, built once at class load, wrapping
 * ComposeSlotWrapper and ComposeSlotRunner.
 */
package app.ui;

public final class ComposableLambdaCache {
    public static final ComposableLambdaHolder composableLambdaPrimary = new ComposableLambdaHolder(1911239161, ComposeSlotWrapper.instance, false);
    public static final ComposableLambdaHolder composableLambdaSecondary = new ComposableLambdaHolder(39179916, ComposeSlotRunner.instance, false);
}
