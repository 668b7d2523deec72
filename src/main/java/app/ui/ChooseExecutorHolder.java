/*
 * One MvTemplateMediaRefreshData, built with argument 1 when the class loads, held statically.
 */
package app.ui;

public final class ChooseExecutorHolder {
   public static final MvTemplateMediaRefreshData executor = new MvTemplateMediaRefreshData(1);
}
