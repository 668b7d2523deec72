/*
 * Groups a follow sheet's candidates with its disposable bag, source, reason and client AI trigger
 * values.
 */
package app.ui

data class FollowSheetInfo(
    val followCandidateInfoList: List<FollowCandidateInfo>,
    val compositeDisposable: DisposableBag,
    val fromSource: DialogHost8,
    val fromReason: FollowReason,
    val clientAITriggerRule: String,
    val clientAIRequestId: String,
)
