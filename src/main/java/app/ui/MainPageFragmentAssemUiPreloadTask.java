/*
 * Preload task for the main-page UI assems. Its start hook runs the assembler with a
 * MainPageFragmentAssemUiInitializer bound to this task.
 */
package app.ui;

public final class MainPageFragmentAssemUiPreloadTask extends AssemPreloadTaskBase {
    public static MainPageFragmentAssemUiPreloadTask instance;

    public MainPageFragmentAssemUiPreloadTask() {
        super(null, "Main-Page-Fragment-Preload-Assem-UI", 1);
    }

    @Override
    public void onPreloadStart(boolean z) {
        runAssem(this, new MainPageFragmentAssemUiInitializer(this));
    }
}
