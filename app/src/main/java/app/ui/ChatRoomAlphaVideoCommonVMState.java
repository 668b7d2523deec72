/*
 * ViewState carrying one playing flag; two instances are equal exactly when their flags match, so
 * equals sees only two distinct values.
 */
package app.ui;

public final class ChatRoomAlphaVideoCommonVMState implements ViewState {
    public final boolean isPlaying;

    public ChatRoomAlphaVideoCommonVMState(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatRoomAlphaVideoCommonVMState)) return false;
        ChatRoomAlphaVideoCommonVMState o = (ChatRoomAlphaVideoCommonVMState) other;
        return this.isPlaying == o.isPlaying;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the flag alone, matching equals, so equal states always share a
        // hash.
        return ViewUtils5.hashBoolean(this.isPlaying);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ChatRoomAlphaVideoCommonVMState(");
        sb.append("isPlaying=");
        sb.append(this.isPlaying);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
