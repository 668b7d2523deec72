/*
 * Pairs linkMicId with a BehaviorSubject2 of ZoomState2 lists; equality includes the subject
 * instance.
 */
package app.ui

data class BizInfoObservable(
    val linkMicId: String,
    val zoomStatus: BehaviorSubject2<List<ZoomState2>>) {
}
