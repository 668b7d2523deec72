package app.ui;

/**
 * The editor's session over a draft, which the publish animation takes (or null); its members come
 * with the files that call them.
 */
public class DraftSession {
}
