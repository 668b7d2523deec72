/*
 * Wraps a new TipDialogBuilder preset to dialog type 1, which gives GameDialog its
 * single-confirm-button layout.
 */
package app.ui;

/**
 * 游戏对话框构建器助手
 */
public final class GameDialogBuilderHelper {
    public final TipDialogBuilder builder;

    public GameDialogBuilderHelper(android.content.Context context) {
        this.builder = new TipDialogBuilder(context);
        this.builder.dialogType = 1;
    }
}
