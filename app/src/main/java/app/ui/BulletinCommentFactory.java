/*
 * Holds one shared instance of an otherwise empty final class.
 */
package app.ui;

public final class BulletinCommentFactory {
    public static final BulletinCommentFactory INSTANCE = new BulletinCommentFactory();
}
