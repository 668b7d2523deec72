/*
 * Comment-list item of type 16, registered to ViewStubRenderer16, holding only a view stub.
 */
package app.ui;

import android.view.ViewStub;

public final class StubItem16 implements CommentTypeProvider {
    public ViewStub stub;

    @Override // app.ui.CommentTypeProvider
    public final int getType() {
        return 16;
    }
}
