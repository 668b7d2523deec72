/*
 * Holds a shared singleton and one typed key, tab_type, made by the parameter factory.
 */
package app.ui;

public final class ReviewTabKeys extends BaseEventParams {
   public static final ReviewTabKeys INSTANCE = new ReviewTabKeys();
   public static final NamedTransform tabType = ParamFactory.createTypedKey("tab_type", null);
}
