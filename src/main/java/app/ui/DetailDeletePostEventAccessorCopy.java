/*
 * Reference object for DetailResponseMapper.eventDeletePost; get casts its receiver and returns
 * that field, and callers share INSTANCE.
 */
package app.ui;

public final class DetailDeletePostEventAccessorCopy extends PropertyReference {
    public static final DetailDeletePostEventAccessorCopy INSTANCE = new DetailDeletePostEventAccessorCopy();

    public DetailDeletePostEventAccessorCopy() {
        super(DetailResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is read directly; no getter call is made.
        return ((DetailResponseMapper) obj).eventDeletePost;
    }
}
