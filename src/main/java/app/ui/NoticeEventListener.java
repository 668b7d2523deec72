/*
 * Repository observer that waits for non-risky strangers. On each filter update it queries the
 * contact repository; once that list is non-empty, it hands the list to the owner for an
 * aggregated push and unregisters itself.
 */
package app.ui;

import java.util.List;

import X._0nC6;

public final class NoticeEventListener implements MessageRequestDataObserver {
    public final CompensationOwner listener;

    public NoticeEventListener(CompensationOwner compensationOwner) {
        this.listener = compensationOwner;
    }

    /**
     * Selection changes are ignored.
     */
    @Override
    public void onSelectionChanged(List<String> list) {
    }

    /**
     * Once strangers that are not risky exist, starts the aggregated push and stops observing.
     */
    @Override
    public void onFilterUpdated(MessageRequestData messageRequestData) {
        // The passed data is ignored; the repository is queried directly.
        List<AggregationWrapperType> strangers = ContactRepository.getInstance().getByRiskLevel(RiskLevel.STRANGER_NOT_RISKY);
        if (!strangers.isEmpty()) {
            CompensationOwner owner = listener;
            _0nC6.LIZLLL(owner.scope, null, null, new TriggerAggregatedPushCoroutine(owner, strangers, null), 3);
            ContactRepository.getInstance().removeObserver(this);
        }
    }
}
