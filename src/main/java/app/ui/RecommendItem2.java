package app.ui;

/**
 * Base for list rows; getItemType decides which holder the adapter creates.
 */
public abstract class RecommendItem2 {
    public abstract RecommendItemType getItemType();
}
