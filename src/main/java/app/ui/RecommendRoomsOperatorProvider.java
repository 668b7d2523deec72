/*
 * Supplies one RecommendRoomsRepository, created together with the provider, as its operator;
 * release does nothing.
 */
package app.ui;

public final class RecommendRoomsOperatorProvider implements OperatorHolder4 {
    public final RecommendRoomsRepository recommendRoomsStore = new RecommendRoomsRepository();

    @Override
    public Operator2 getOperator() {
        return this.recommendRoomsStore;
    }

    @Override
    public void release() {
    }
}
