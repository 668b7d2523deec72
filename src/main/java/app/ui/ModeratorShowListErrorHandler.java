/*
 * On a show-list failure, ignores the error object, reports one fixed message through
 * AnchorRoleHelper.reportError and logs another. All of this runs between MethodTrace begin and
 * end markers that share one key.
 */
package app.ui;

public final class ModeratorShowListErrorHandler<T> implements Consumer2 {
    public static final ModeratorShowListErrorHandler INSTANCE = new ModeratorShowListErrorHandler<>();

    @Override
    public final void accept(Object it) {
        MethodTrace.begin("LiveShowModeratorViewModel@6488.getShowList$2");
        AnchorRoleHelper helper = AnchorRoleHelper.INSTANCE;
        AnchorRoleHelper.reportError("LiveShowModeratorViewModel_getShowList failed");
        Logger26.i("LiveShowModeratorViewModel", "getShowList failed");
        MethodTrace.end("LiveShowModeratorViewModel@6488.getShowList$2");
    }
}
