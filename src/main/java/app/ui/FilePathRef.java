/*
 * Exposes ScreenPresenter.getFilePath as a no-argument function whose invoke returns the
 * presenter's string itself rather than Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FilePathRef extends FunctionReferenceBase implements Function0 {
    public FilePathRef(ScreenPresenter screenPresenter) {
        super(0, screenPresenter, ScreenPresenter.class, "getFilePath", "getFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        return ((ScreenPresenter) this.receiver).getFilePath();
    }
}
