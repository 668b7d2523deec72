/*
 * Owns one PoiCampaignRepositoryImpl made with the holder, returns it as the operator, and
 * releases nothing.
 */
package app.ui;

public final class PoiCampaignServiceHolder implements OperatorHolder4 {
    public final PoiCampaignRepositoryImpl repository = new PoiCampaignRepositoryImpl();

    @Override
    public final Operator2 getOperator() {
        return this.repository;
    }

    @Override
    public final void release() {
    }
}
