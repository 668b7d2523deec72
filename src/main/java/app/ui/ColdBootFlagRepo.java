/*
 * Holds the shared LazyValue of start_up_memory_opt that both cold-boot mask suppliers bit-test.
 */
package app.ui;

public final class ColdBootFlagRepo {
    public static final ColdBootFlagRepo instance = new ColdBootFlagRepo();

    public static final LazyValue flags =
        LazyFactory.create(new StartUpMemoryOptSupplier());
}
