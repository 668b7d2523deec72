package app.ui;

public final class ChatNoticeFlags {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    /**
     * Arguments map to fields in order, so swapping two booleans at a call site silently changes
     * which flag is set.
     */
    public ChatNoticeFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag,
                    boolean fourthFlag, boolean fifthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
    }
}
