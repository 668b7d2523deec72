package app.ui;

import java.util.Arrays;

public final class AutoDfidInfo {
    public final int dfid;
    public final int[] targetApiList;

    public AutoDfidInfo(int i, int[] iArr) {
        this.dfid = i;
        this.targetApiList = iArr;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the array's contents, and a null array prints as "null".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AutoDFID{dfid=").append(this.dfid).append(", targetApiList=").append(Arrays.toString(this.targetApiList)).append('}'));
    }
}
