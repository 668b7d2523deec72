package app.ui;

import java.util.List;

public final class OverrideMergePolicy extends MergePolicy {
    public static final OverrideMergePolicy INSTANCE = new OverrideMergePolicy();

    @Override
    public final String toString() {
        return "OverrideMerge";
    }

    // Keeps the previous result when the new page carries an empty user list.
    @Override
    public final PageResult merge(PageResult previous, PageResult current) {
        List list = UserListUtils.getUsers(current.pageData);
        // A null user list or a null previous still returns current; only a present, empty list
        // keeps previous.
        if (previous != null && list != null && list.isEmpty()) {
            return previous;
        }
        return current;
    }
}
