/*
 * Comment type provider that always reports type 2.
 */
package app.ui;

public final class EventTypeTwo implements CommentTypeProvider {
    
    @Override
    public final int getType() {
        return 2;
    }
}
