/*
 * Holds the lazily created Keva store shared by the photo load failure log.
 */
package app.ui;

public final class PhotoLoadFailRepo {
   public static final LazyValue keva = LazyFactory.createDefault(LambdaTable.get(181));
}
