/*
 * Exposes one shared INSTANCE of this ConfigKey-annotated switch class, which defines no reading
 * method of its own.
 */
package app.ui;

/**
 * 开关项: markdown_placeholder_layout_opt
 */
@ConfigKey("markdown_placeholder_layout_opt")
public final class MarkdownPlaceholderLayoutOpt {

    public static final MarkdownPlaceholderLayoutOpt INSTANCE = new MarkdownPlaceholderLayoutOpt();
}
