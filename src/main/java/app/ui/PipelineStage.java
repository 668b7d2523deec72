/*
 * Named, prioritised stage that runs on a draft route context and reports errors.
 */
package app.ui;

public interface PipelineStage<C> {
    void execute(DraftRouteContext draftRouteContext);

    ShopItemList<C> getItemList();

    String getName();

    int getPriority();

    void isEnabled();

    void onError(String str);
}
