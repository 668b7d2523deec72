package app.ui;

/**
 * Carries one immutable flag that the only constructor sets to false. As a result, all instances
 * compare equal and hash alike.
 */
public final class CommonClosePanelEvent {

    public final boolean isConfirm;

    public CommonClosePanelEvent() {
        // No constructor takes a value, so isConfirm is false in every instance of this type.
        this.isConfirm = false;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof CommonClosePanelEvent) {
            CommonClosePanelEvent cn = (CommonClosePanelEvent)o;
            return this.isConfirm == cn.isConfirm;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isConfirm);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CommonClosePanelEvent(isConfirm=").append(this.isConfirm).append(')'));
    }

}
