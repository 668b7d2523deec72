/*
 * Mutable record of three conditions checked before a first skylight show. Only its text form is
 * defined here.
 */
package app.ui;

public final class FirstShowSkylightCondition {
    /**
     * Boxed Boolean fields start as null and print as "null" until they are set.
     */
    public Boolean isFirstFrameReady;
    public Boolean isGuideFinished;
    /**
     * Starts out true. This differs from the two boxed flags, which start out unset.
     */
    public boolean isWaitingFirstOpen = true;

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FirstShowSkylightCondition(");
        sb.append("isWaitingFirstOpen=");
        sb.append(this.isWaitingFirstOpen);
        sb.append(", ");
        sb.append("isFirstFrameReady=");
        sb.append(this.isFirstFrameReady);
        sb.append(", ");
        sb.append("isGuideFinished=");
        sb.append(this.isGuideFinished);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
