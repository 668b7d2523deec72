package app.ui;

/**
 * Contract for callbacks when a scene is added, when adding it fails with a reason, and when
 * adding it succeeds with a result.
 */
public interface MatchTaskListener {

    void onAdd(MessageScene scene);

    void onAddFailed(MessageScene scene, FailReason2 reason);

    void onAddSucceeded(MessageScene scene, CompetitionInfoResult result);
}
