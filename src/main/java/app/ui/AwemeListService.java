/*
 * Owns one AwemeListOperator, created with this service as its owner, and hands it out through
 * getOperator.
 */
package app.ui;

/**
 * Service wrapper for AwemeList operator
 */
public final class AwemeListService implements OperatorHolder {
    public final AwemeListOperator operator;

    public AwemeListService() {
        this.operator = new AwemeListOperator(this);
    }

    @Override
    public final ApiOperator getOperator() {
        return (ApiOperator) this.operator;
    }

    @Override
    public final void release() {
    }
}
