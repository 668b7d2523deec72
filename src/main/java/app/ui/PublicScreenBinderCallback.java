/*
 * Declares hooks fired around an adapter's view lifecycle and around item changes.
 * PublicScreenLayout calls onPreMeasure before it measures, and calls onPreLayout/onPostLayout and
 * onPreDraw/onPostDraw around its super calls, each time passing its current adapter.
 */
package app.ui;

public interface PublicScreenBinderCallback {
    void onAttachView(AiReplyState<? extends ChatMessage3> aiReplyState);

    void onDetach(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onItemAdded(ChatMessage3 chatMessage3);

    void onItemChanged(ChatMessage3 chatMessage3);

    void onItemRemoved(ChatMessage3 chatMessage3);

    void onItemUpdated(ChatMessage3 chatMessage3);

    /**
     * Paired with onPostLayout. PublicScreenLayout re-reads its binder between the two calls, so
     * they can reach different adapters if the binder changes during layout.
     */
    void onPreLayout(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onPostLayout(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onPostDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onPreDraw(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    /**
     * There is no post-measure hook. PublicScreenLayout instead reports its measured height to its
     * ViewBinderHolder.
     */
    void onPreMeasure(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onRecycle(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onRelease();

    void onReplaceView(AiReplyState<? extends ChatMessage3> aiReplyState, BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);

    void onVisibilityChanged(BaseModelAdapter<? extends ChatMessage3, ? extends AiReplyState<? extends ChatMessage3>> baseModelAdapter);
}
