/*
 * A property reference that reads commentStyleOverrideEvent from a BulletinProfileState, shared
 * through one static instance.
 */
package app.ui;

import X._18oh;

public final class CommentStyleOverrideProperty extends _18oh {
    /**
     * One shared instance, so callers use this field instead of creating new ones.
     */
    public static final CommentStyleOverrideProperty COMMENT_STYLE_OVERRIDE_PROPERTY = new CommentStyleOverrideProperty();

    public CommentStyleOverrideProperty() {
        super(BulletinProfileState.class, "commentStyleOverrideEvent", "getCommentStyleOverrideEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // Any argument that is not a BulletinProfileState makes the cast throw ClassCastException.
        return ((BulletinProfileState) object).commentStyleOverrideEvent;
    }
}
