/*
 * Consumer that ignores its argument and only records an empty trace span: it opens and at once
 * closes the span under one fixed name.
 */
package app.ui;

public final class ProfilePronounsInitObserver<T> implements Consumer2 {
    public static final ProfilePronounsInitObserver INSTANCE = new ProfilePronounsInitObserver();

    @Override
    public final void accept(Object obj) {
        String traceName = "ProfileEditPronounsSearchAndDisplayAssem@60cd.initBehaviorSubject$2";
        TraceLogger.begin(traceName);
        TraceLogger.end(traceName);
    }
}
