package app.ui;

/**
 * Holds one immutable visibility flag, with equality, hashing and text form derived from it.
 * Callers must pass the value.
 */
public final class SurveyVisibleEvent {

	public final boolean visible;
	
    public SurveyVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o instanceof SurveyVisibleEvent) {
            SurveyVisibleEvent cn = (SurveyVisibleEvent)o;
            // Only this flag is compared, so events with the same visibility are equal.
            return this.visible == cn.visible;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.visible);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("SurveyVisibleEvent(visible=").append(this.visible).append(')'));
    }

}
