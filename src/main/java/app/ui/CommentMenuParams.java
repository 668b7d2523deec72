/*
 * Base comment parameters extended with a single mutable enabled flag.
 */
package app.ui;

public final class CommentMenuParams extends BaseCommentParams {
    public boolean enabled;

    public CommentMenuParams(boolean z) {
        super(null, null, null, null, null, 63);
        this.enabled = z;
    }
}
