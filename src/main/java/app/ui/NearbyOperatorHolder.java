/*
 * Owns one NearbyRepository2, created together with the holder, and returns that same instance
 * from every getOperator call; release does nothing.
 */
package app.ui;

public final class NearbyOperatorHolder implements OperatorHolder4 {
    public final NearbyRepository2 operator = new NearbyRepository2();

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override 
    public final void release() {
    }
}
