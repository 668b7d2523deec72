/*
 * Immutable event pairing the page entered with its enter time, compared and hashed on both.
 */
package app.ui;

public final class CreativeToolPageEvent {
    public final CreativeToolPage newPage;
    public final long enterTime;

    public CreativeToolPageEvent(CreativeToolPage newPage, long enterTime) {
        this.newPage = newPage;
        this.enterTime = enterTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreativeToolPageEvent)) {
            return false;
        }
        CreativeToolPageEvent other = (CreativeToolPageEvent) obj;
        // Pages are compared by reference, not with equals.
        if (this.newPage != other.newPage) {
            return false;
        }
        return this.enterTime == other.enterTime;
    }

    @Override
    public final int hashCode() {
        // A null page is tolerated by equals but throws here, since hashCode is called on it.
        return (this.newPage.hashCode() * 31) + CommonUtils.hashLong(this.enterTime);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CreativeToolPageEvent(newPage=").append(this.newPage).append(", enterTime=").append(this.enterTime).append(')'));
    }
}
