package app.ui;

/**
 * Markdown 表格 UI 开关。
 *
 * 开关项: tako_markdown_table_ui_opt (默认 0，值为 1 时启用)
 */
@ConfigKey("tako_markdown_table_ui_opt")
public final class MarkdownTableUiOpt {

    public static final MarkdownTableUiOpt INSTANCE = new MarkdownTableUiOpt();

    public static boolean isEnabled() {
        // The default is 0. Only a resolved value of exactly 1 enables the table UI.
        return TakoConfigReader.resolve(0, MarkdownTableUiOpt.class) == 1;
    }
}
