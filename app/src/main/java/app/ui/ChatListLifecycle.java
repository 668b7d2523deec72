/*
 * Callbacks for a tagged chat list component: create, bind, unbind, show and hide.
 */
package app.ui;

public interface ChatListLifecycle {

    void bind(ChatPageContext chatPageContext);

    String getTag();

    void onCreate(ChatPageContext chatPageContext);

    void onHide();

    void onShow();

    void unbind(ChatPageContext chatPageContext);

}
