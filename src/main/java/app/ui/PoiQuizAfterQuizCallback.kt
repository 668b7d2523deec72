/*
 * Permission callback used after a quiz: once location permission is granted it switches the page
 * state, then calls finish.
 */
package app.ui

class PoiQuizAfterQuizCallback(val pageParams: QuizPageParams,
                               val finish: () -> Unit) : PermissionCallback {
    override fun onPermissionGranted() {
        pageParams.switchState()
        finish.invoke()
    }

    override fun onPermissionError(type: Int, msg: String?) {

    }

    override fun onPermissionDenied(type: Int) {

    }
}
