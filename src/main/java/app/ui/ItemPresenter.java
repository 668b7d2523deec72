/*
 * Lets a presenter check, bind, show, hide and compare weak-entity render data.
 */
package app.ui;

public interface ItemPresenter {
    boolean canBind(SearchWeakEntityRenderData data);
    void bind(SearchWeakEntityRenderData data);
    void hide();
    void show();
    boolean isBound(SearchWeakEntityRenderData data);
}
