/*
 * Contract for an item that carries a settable scope entry and reports its visibility, scene id,
 * and whether comments are enabled and interactive.
 */
package app.ui;

public interface CommentScopeOwner extends AwemeHolder5, AwemeItem4 {
    SearchTreeEntry getScope();

    Boolean getVisible();

    boolean isScopeEnabled();

    void setScope(SearchTreeEntry searchTreeEntry);

    boolean isCommentEnabled();

    boolean isCommentInteractive();

    String getSceneId();
}
