/*
 * Holds a shared singleton and two named keys, if_complete and range, made by the parameter
 * factory.
 */
package app.ui;

public final class CommentAdKeys extends BaseParams3 {
   public static final CommentAdKeys INSTANCE = new CommentAdKeys();
   public static final NamedTransform ifComplete = ParamFactory.createKey("if_complete", null);
   public static final NamedTransform range = ParamFactory.createKey("range", null);
}
