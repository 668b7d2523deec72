/*
 * Hands out a new PoiAlbumOperator on every getOperator call, and release has nothing to free.
 */
package app.ui;

public final class PoiAlbumOperatorFactory implements OperatorHolder4 {

    @Override
    public final Operator2 getOperator() {
        return new PoiAlbumOperator();
    }

    @Override
    public final void release() {
    }
}
