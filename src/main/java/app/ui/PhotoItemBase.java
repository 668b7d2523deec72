/*
 * Base type for items; each subclass reports its PhotoType through getType.
 */
package app.ui;

public abstract class PhotoItemBase {

    public abstract PhotoType getType();
}
