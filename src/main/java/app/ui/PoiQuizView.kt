/*
 * Declares the quiz page's view contract: lifecycle hooks for show, finish, skip and dismiss, plus
 * permission requests and toasts that take the page params, an optional host activity and the
 * toast list.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel

interface PoiQuizView {

    fun onShow(pageParams: QuizPageParams)

    fun onFinish(pageParams: QuizPageParams)

    fun onSkip(pageParams: QuizPageParams)

    fun onDismiss()

    fun requestGpsPermission(activity: HostActivity?, pageParams: QuizPageParams, toasts: List<PoiQuizToastModel>?, action: () -> Unit)

    fun checkGpsPermission(show: Boolean?, pageParams: QuizPageParams, activity: HostActivity?, toasts: List<PoiQuizToastModel>?, action: () -> Unit)

    fun showFindNearbyToast(pageParams: QuizPageParams, activity: HostActivity?, toasts: List<PoiQuizToastModel>?)

    fun showAfterQuiz(activity: HostActivity?, pageParams: QuizPageParams, finish: () -> Unit)

}
