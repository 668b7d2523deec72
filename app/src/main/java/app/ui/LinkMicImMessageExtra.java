/*
 * Immutable record of three long values for one message: a received time, an after-decode time and
 * a msgFrom value. Equality, hashing and printing use all three fields in the same order: received
 * time, after-decode time, msgFrom.
 */
package app.ui;

public final class LinkMicImMessageExtra {
    public final long nativeAfterDecodeTime;
    public final long nativeImSdkReceivedTime;
    public final long nativeMsgFrom;

    /**
     * The argument order differs from the field declaration order: received time comes first, then
     * after-decode time, then msgFrom.
     */
    public LinkMicImMessageExtra(long receivedTime, long afterDecodeTime, long msgFrom) {
        this.nativeImSdkReceivedTime = receivedTime;
        this.nativeAfterDecodeTime = afterDecodeTime;
        this.nativeMsgFrom = msgFrom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicImMessageExtra)) {
            return false;
        }
        LinkMicImMessageExtra linkMicImMessageExtra = (LinkMicImMessageExtra) obj;
        if (this.nativeImSdkReceivedTime != linkMicImMessageExtra.nativeImSdkReceivedTime || this.nativeAfterDecodeTime != linkMicImMessageExtra.nativeAfterDecodeTime || this.nativeMsgFrom != linkMicImMessageExtra.nativeMsgFrom) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the three long hashes left to right as ((a*31)+b)*31+c, with a the received time
        // and c the msgFrom hash; int overflow simply wraps.
        return (((ViewUtils5.hashLong(this.nativeImSdkReceivedTime) * 31) + ViewUtils5.hashLong(this.nativeAfterDecodeTime)) * 31) + ViewUtils5.hashLong(this.nativeMsgFrom);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        // The printed field order follows the constructor arguments, not the field declarations.
        sb.append("LinkMicImMessageExtra(nativeImSdkReceivedTime=");
        sb.append(this.nativeImSdkReceivedTime);
        sb.append(", nativeAfterDecodeTime=");
        sb.append(this.nativeAfterDecodeTime);
        sb.append(", nativeMsgFrom=");
        sb.append(this.nativeMsgFrom);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
