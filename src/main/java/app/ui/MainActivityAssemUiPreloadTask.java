/*
 * Preload task for the main-activity UI assems. Its start hook runs the assembler with a config
 * lambda bound to this task; instance holds the shared copy.
 */
package app.ui;

public final class MainActivityAssemUiPreloadTask extends AssemPreloadTaskBase {
    public static MainActivityAssemUiPreloadTask instance;

    public MainActivityAssemUiPreloadTask() {
        super(null, "MainActivity-Preload-Assem-UI", 1);
    }

    @Override
    public void onPreloadStart(boolean z) {
        runAssem(this, new AssemblerConfigLambda(this));
    }
}
