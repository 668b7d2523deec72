/*
 * Singleton StateFactory5 whose create returns a new SeiListener on every call.
 */
package app.ui;

public final class DefaultStateFactory implements StateFactory5 {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    @Override
    public final SeiListener create() {
        return new SeiListener();
    }
}
