/*
 * Immutable record of a long id and a double width and height, with equality, hashing and text
 * form over all three fields.
 */
package app.ui;

public final class LinkMicLayoutParentContainerInfo {
    
    public final long id;
    
    public final double width;
    
    public final double height;
    
    public LinkMicLayoutParentContainerInfo(long id, double width, double height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutParentContainerInfo)) {
            return false;
        }
        LinkMicLayoutParentContainerInfo linkMicLayoutParentContainerInfo = (LinkMicLayoutParentContainerInfo) obj;
        // The id is checked first, so containers with different ids never match even when their
        // sizes agree.
        if (this.id != linkMicLayoutParentContainerInfo.id) {
            return false;
        }
        // Sizes use Double.compare, so NaN matches NaN while 0.0 and -0.0 count as different.
        if (Double.compare(this.width, linkMicLayoutParentContainerInfo.width) != 0) {
            return false;
        }
        return Double.compare(this.height, linkMicLayoutParentContainerInfo.height) == 0;
    }
    
    @Override
    public int hashCode() {
        // Folds the id, width and height hashes in that order, multiplying the running value by 31
        // before each addition.
        return (((ViewUtils5.hashLong(this.id) * 31) + ViewUtils5.hashDouble(this.width)) * 31) + ViewUtils5.hashDouble(this.height);
    }
    
    @Override
    public String toString() {
        // Gives text such as LinkMicLayoutParentContainerInfo(id=7, width=1.5, height=2.0).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("LinkMicLayoutParentContainerInfo");
        newBuilder.append('(');
        newBuilder.append("id=");
        newBuilder.append(this.id);
        newBuilder.append(", width=");
        newBuilder.append(this.width);
        newBuilder.append(", height=");
        newBuilder.append(this.height);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
