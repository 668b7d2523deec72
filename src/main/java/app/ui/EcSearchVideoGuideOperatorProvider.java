/*
 * Supplies one repository, created with the provider, as its operator. release does nothing, so
 * the same repository stays in use.
 */
package app.ui;

public final class EcSearchVideoGuideOperatorProvider implements Operator {
    public final EcSearchVideoGuideRepoImpl repo;

    public EcSearchVideoGuideOperatorProvider() {
        this.repo = new EcSearchVideoGuideRepoImpl();
    }

    @Override
    public final Operator2 getOperator() {
        return repo;
    }

    @Override
    public final void release() {
    }
}
