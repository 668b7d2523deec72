/*
 * Value-style action asking to go back to the previous scene. Its one flag says whether the
 * container should be force-closed. Equality, hash and text form all depend on that flag alone, so
 * two instances with the same flag compare equal.
 */
package app.ui;

public final class BackToPreviousSceneAction extends BaseAction {
    public final boolean forceCloseContainer;

    /**
     * The no-argument form leaves the force-close flag false.
     */
    public BackToPreviousSceneAction() {
        this(false);
    }

    public BackToPreviousSceneAction(boolean forceCloseContainer) {
        this.forceCloseContainer = forceCloseContainer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackToPreviousSceneAction)) {
            return false;
        }
        return this.forceCloseContainer == ((BackToPreviousSceneAction) obj).forceCloseContainer;
    }

    @Override
    public final int hashCode() {
        // Hash is taken only from the flag, keeping it consistent with equals.
        return ViewUtils5.hashBoolean(this.forceCloseContainer);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BackToPreviousSceneAction(forceCloseContainer=");
        newBuilder.append(this.forceCloseContainer);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
