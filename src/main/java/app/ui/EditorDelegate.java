/*
 * Contract for an editor delegate. The Companion constant exposes DelegateHolder2.INSTANCE, whose
 * DEFAULT field holds the do-nothing EmptyEditorDelegate.
 */
package app.ui;

import X._0o9J;

public interface EditorDelegate {
    DelegateHolder2 Companion = DelegateHolder2.INSTANCE;

    float getScore(String id);

    void select(String path);

    boolean isActive();

    _0o9J getState();

    void onSelected(String path);

    int getIndex();

    void onSubmit(
        String title,
        String content,
        EditorRequest request,
        EditorOptions options,
        FinishListener listener
    );

    void onCancel();

    boolean isEnabled();

    void onReset();
}
