/*
 * Builds outlines from a caller-supplied block: createShader takes a path from LayerPool, lets
 * block fill it for the given packed size and direction, calls close on it and wraps it in a
 * PathOutline.
 */
package app.ui;

import X._0nPT;
import X._0nfG;
import X._0o4u;

import kotlin.Unit;

public final class LambdaShaderBrush implements ContentScale2 {
    public final ThreeArgCallback<DrawablePath, Constraints2, _0nPT, Unit> block;

    public LambdaShaderBrush(ThreeArgCallback<? super DrawablePath, ? super Constraints2, ? super _0nPT, Unit> function3) {
        this.block = (ThreeArgCallback<DrawablePath, Constraints2, _0nPT, Unit>) function3;
    }

    @Override
    public final _0nfG createShader(long j, _0nPT layoutDirection, PointerDensityScope pointerDensityScope) {
        _0o4u androidPathObtain = LayerPool.obtain();
        this.block.invoke(androidPathObtain, new Constraints2(j), layoutDirection);
        androidPathObtain.close();
        return new PathOutline(androidPathObtain);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        ThreeArgCallback<DrawablePath, Constraints2, _0nPT, Unit> otherBlock = obj instanceof LambdaShaderBrush ? ((LambdaShaderBrush) obj).block : null;
        // Equality means the same block object, which stays consistent with hashCode; two brushes
        // built from separate but identical lambdas are unequal.
        return otherBlock == this.block;
    }

    public final int hashCode() {
        return this.block.hashCode();
    }
}
