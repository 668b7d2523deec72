/*
 * Immutable value holding four doubles, two video progress ratios and two audio progress bases,
 * which is passed along with each reverse-progress dispatch. Equality compares every field with
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode folds the four per-field
 * hashes in field order.
 */
package app.ui;

public final class ReverseProgressData {
    public final double originVideoProgressRatio;
    public final double magicVideoProgressRatio;
    public final double originAudioProgressBase;
    public final double vcAudioProgressBase;

    /**
     * Arguments map by position: od, md, ob and vb fill the four fields in declaration order, and
     * no range checks are made.
     */
    public ReverseProgressData(double od, double md, double ob, double vb){
        originVideoProgressRatio = od;
        magicVideoProgressRatio = md;
        originAudioProgressBase = ob;
        vcAudioProgressBase = vb;
    }

    @Override
    public final boolean equals(Object other){
        if(this == other){
            return true;
        }else if(!(other instanceof ReverseProgressData)){
            return false;
        }else{
            ReverseProgressData data = (ReverseProgressData)other;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if(Double.compare(this.originVideoProgressRatio, data.originVideoProgressRatio) != 0){
                return false;
            }else if(Double.compare(this.magicVideoProgressRatio, data.magicVideoProgressRatio) != 0){
                return false;
            }else if(Double.compare(this.originAudioProgressBase, data.originAudioProgressBase) != 0){
                return false;
            }else{
                return Double.compare(this.vcAudioProgressBase, data.vcAudioProgressBase) == 0;
            }
        }
    }

    @Override
    public final int hashCode(){
        int result = ViewUtils5.hashDouble(this.originVideoProgressRatio);
        // Expands to ((h1*31 + h2)*31 + h3)*31 + h4, with h1 to h4 taken in constructor order; int
        // overflow wraps silently.
        result = (result * 31 + ViewUtils5.hashDouble(this.magicVideoProgressRatio)) * 31 + ViewUtils5.hashDouble(this.originAudioProgressBase);
        return result * 31 + ViewUtils5.hashDouble(this.vcAudioProgressBase);
    }

    @Override
    public final String toString(){
        StringBuilder builder = StringBuilderUtils.newBuilder().append("ReverseProgressData(originVideoProgressRatio=").append(this.originVideoProgressRatio).append(", magicVideoProgressRatio=").append(this.magicVideoProgressRatio).append(", originAudioProgressBase=").append(this.originAudioProgressBase).append(", vcAudioProgressBase=").append(this.vcAudioProgressBase).append(')');
        return StringBuilderUtils.buildString(builder);
    }
}
