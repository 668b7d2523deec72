/*
 * Base for search source tags, each fixing one immutable label string at construction.
 */
package app.ui;

public abstract class SearchSourceType2 {
    public final String label;

    public SearchSourceType2(String label) {
        this.label = label;
    }
}
