/*
 * Immutable view state that holds one page state; equality, hashing and the text form depend only
 * on that value.
 */
package app.ui;

public final class PasswordlessViewState implements ViewState {
    public final DialogState3 pageState;

    /**
     * Defaults to the base page by delegating through the int constructor.
     */
    public PasswordlessViewState() {
        this(0);
    }

    // The argument is ignored; the state always starts on the base page.
    public PasswordlessViewState(int i) {
        this(DialogState3.BASE_PAGE);
    }

    public PasswordlessViewState(DialogState3 dialogState3) {
        this.pageState = dialogState3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordlessViewState)) {
            return false;
        }
        // Page states are compared with ==, so two states built with DialogState3.BASE_PAGE are
        // equal and share a hash code.
        return this.pageState == ((PasswordlessViewState) obj).pageState;
    }

    @Override
    public int hashCode() {
        return this.pageState.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("GoPasswordlessVMState(pageState=");
        sb.append(this.pageState);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
