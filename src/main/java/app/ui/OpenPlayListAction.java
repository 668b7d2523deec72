/*
 * Action asking to open the play list on a given DefaultPage, with QUEUE as the default when none
 * is passed. Equality, hashing and the text form depend only on that page.
 */
package app.ui;

public final class OpenPlayListAction extends BaseAction {
    public final DefaultPage defaultPage;

    public OpenPlayListAction() {
        // With no argument, the target is the queue page.
        this(DefaultPage.QUEUE);
    }

    public OpenPlayListAction(DefaultPage defaultPage) {
        this.defaultPage = defaultPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPlayListAction)) {
            return false;
        }
        // Same-object check on the page, as in OpenKaraokeContainerAction.
        return this.defaultPage == ((OpenPlayListAction) obj).defaultPage;
    }

    @Override
    public final int hashCode() {
        // Hash is taken from the page, so the page must be non-null for this call.
        return this.defaultPage.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("OpenPlayListAction(defaultPage=");
        newBuilder.append(this.defaultPage);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
