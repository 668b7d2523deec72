/*
 * Read-only view of markdown card content: full text, snippet, a nullable display line, expand and
 * load flags, and a card action.
 */
package app.ui;

public interface MarkdownContent {

    public abstract boolean isExpandable();

    public abstract CacheStrategy getCardAction();

    public abstract String getContent();

    public abstract Integer getDisplayLine();

    public abstract String getSnippet();

    public abstract boolean isLoaded();
}
