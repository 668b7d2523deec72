/*
 * Builds the draw_ad candidate_drop event through createUnlabeled from a shared instance carrying
 * the CandidateParams status key.
 */
package app.ui;

public final class CandidateDropEvent extends EventBase2 {
    /**
     * Must stay above candidateDropEvent, because static fields initialize top to bottom and that
     * initializer calls withParams on this instance.
     */
    public static final CandidateDropEvent instance = new CandidateDropEvent();
    public static final EventDefinition2 candidateDropEvent
            = EventBase2.createUnlabeled("draw_ad", "candidate_drop", new EventParam5[]{
                    instance.withParams(new EventParam5[]{CandidateParams.status})});
}
