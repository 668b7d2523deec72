/*
 * Immutable width and height pair whose equality, hash and text form cover both ints.
 */
package app.ui;

public final class ImageResizeModel {
    
    public final int width;
    
    public final int height;
    
    public ImageResizeModel(int width, int height) {
        this.width = width;
        this.height = height;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageResizeModel)) {
            return false;
        }
        ImageResizeModel imageResizeModel = (ImageResizeModel) obj;
        // Width is compared first; height decides only when the widths match.
        if (this.width != imageResizeModel.width) {
            return false;
        }
        return this.height == imageResizeModel.height;
    }
    
    @Override
    public int hashCode() {
        // Width times 31 plus height, so 2 by 3 hashes to 65 and 3 by 2 to 95; large widths wrap
        // around in int arithmetic.
        return (this.width * 31) + this.height;
    }
    
    @Override
    public String toString() {
        // Produces text such as ImageResizeModel(width=2, height=3).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ImageResizeModel");
        newBuilder.append('(');
        newBuilder.append("width=");
        newBuilder.append(this.width);
        newBuilder.append(", height=");
        newBuilder.append(this.height);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
