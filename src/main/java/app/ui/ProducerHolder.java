/*
 * Wraps one StrategyType, which is fixed at construction and never reassigned.
 */
package app.ui;

public final class ProducerHolder {

    public final StrategyType candidateSource;

    public ProducerHolder(StrategyType candidateSource) {
        this.candidateSource = candidateSource;
    }
}
