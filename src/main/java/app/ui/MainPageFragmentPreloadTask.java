/*
 * Preload task for the main-page assems. Its start hook runs the assembler with a
 * MainPageFragmentAssemInitializer bound to this task.
 */
package app.ui;

public final class MainPageFragmentPreloadTask extends AssemPreloadTaskBase {
    public static MainPageFragmentPreloadTask instance;

    public MainPageFragmentPreloadTask() {
        super(null, "Main-Page-Fragment-Preload-Assem", 1);
    }

    @Override
    public void onPreloadStart(boolean z) {
        runAssem(this, new MainPageFragmentAssemInitializer(this));
    }
}
