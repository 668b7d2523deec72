/*
 * Preload task for the main-fragment assems. Its start hook runs the assembler with a
 * MainFragmentAssemPreloadInitializer bound to this task; instance holds the shared copy.
 */
package app.ui;

public final class MainFragmentAssemPreloadTask extends AssemPreloadTaskBase {
    public static MainFragmentAssemPreloadTask instance;

    public MainFragmentAssemPreloadTask() {
        super(null, "Main-Fragment-Preload-Assem", 1);
    }

    @Override
    public void onPreloadStart(boolean z) {
        runAssem(this, new MainFragmentAssemPreloadInitializer(this));
    }
}
