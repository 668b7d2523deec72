/*
 * Action naming the DefaultPage the karaoke container should open with;
 * OpenDefaultPageContinuation sends it to the view model. Equality, hash and text form derive from
 * that page alone.
 */
package app.ui;

public final class OpenKaraokeContainerAction extends BaseAction {
    public final DefaultPage defaultPage;

    public OpenKaraokeContainerAction(DefaultPage defaultPage) {
        this.defaultPage = defaultPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenKaraokeContainerAction)) {
            return false;
        }
        // Reference comparison: two actions are equal only when they hold the very same page
        // object.
        return this.defaultPage == ((OpenKaraokeContainerAction) obj).defaultPage;
    }

    @Override
    public final int hashCode() {
        // Hash is taken from the page itself, matching equals; the page must be non-null for this
        // call.
        return this.defaultPage.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("OpenKaraokeContainerAction(defaultPage=");
        newBuilder.append(this.defaultPage);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
