/*
 * Creates one page registrar, one loading tracker and one dialog helper at construction and
 * returns those same instances from the provider getters. Repeated calls therefore share one
 * object of each type, and nothing here replaces them later.
 */
package app.ui;

public final class ComponentHolder4 implements ComponentProvider2 {
    public final LoadingTracker loadingTracker;
    public final PageRegistrar pageRegistrar;
    public final DialogHelper2 dialogHelper;

    public ComponentHolder4() {
        this.loadingTracker = new LoadingTracker();
        this.pageRegistrar = new PageRegistrar();
        this.dialogHelper = new DialogHelper2();
    }

    @Override
    public final PageRegistrar getPageRegistrar() {
        return this.pageRegistrar;
    }

    @Override
    public final LoadingTracker getLoadingTracker() {
        return this.loadingTracker;
    }

    @Override
    public final DialogHelper2 getDialogHelper() {
        return this.dialogHelper;
    }
}
