/*
 * Shows a feed survey prompt for one video item. bindParams tags the template context with a
 * survey type, then either waits for a show-button event or shows the prompt at once, depending on
 * the experiment type. It dismisses the prompt whenever the bound video stops being selected. The
 * two subscription handles are the only state kept between binding and onDestroy, which disposes
 * both.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.component.surveybutton.FeedBottomSurveyButtonVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isPhotoMode

class BottomSurveyButtonPresenter(override val lifecycle: Lifecycle) : BasePrompt(
    "bottom_button_feed_survey"
) {

    private val buttonShowVM by assemViewModel(FeedBottomSurveyButtonVM::class)

    private val videoVM by assemViewModel(VideoViewModel::class)

    private var videoSubscription: SubscriptionHandle? = null

    private var buttonShowSubscription: SubscriptionHandle? = null

    override fun onDestroy() {
        buttonShowSubscription?.dispose()
        videoSubscription?.dispose()
    }

    override fun bindParams(params: Any?) {
        val videoItemParams = params as VideoItemParams?
        val aweme = videoItemParams?.aweme
        // Photo-mode posts are tagged 4, and everything else, including a null aweme, is tagged 1.
        val surveyBizType = if (aweme?.isPhotoMode() == true) 4 else 1
        contextWrapper?.fcpStandardTemplateContext?.putExtra("survey_biz_type", surveyBizType.toString())

        // Types 1 and 4 leave showing to the button view model, and the prompt appears only if
        // non-null params were bound.
        if (SurveyExperiment.experimentType() == 1 || SurveyExperiment.experimentType() == 4) {
            buttonShowSubscription =
                this.selectSubscribe<ShowButtonEvent>(
                    buttonShowVM,
                    FeedBottomSurveyButtonVM.instance, nextSubscriber = {
                        if (videoItemParams != null) {
                            show(true)
                        }
                    })

        }
        videoSubscription =
            this.selectSubscribe<VideoModelInterface>(
                videoVM, VideoViewModel.getter.get(),
                nextSubscriber = {
                    if (!it.isSelected) {
                        dismiss(false)
                    }
                })

        // Types 2 and 3 show the prompt at once, but only for a present aweme that passes both the
        // eligibility check and the per-aid frequency limit.
        if ((SurveyExperiment.experimentType() == 2 || SurveyExperiment.experimentType() == 3) && aweme != null && SurveyExperiment.canShowSurvey(
                aweme
            ) && SurveyFrequencyLimiter.shouldShow(aweme.aid)
        ) {
            show(true)
        }


    }


}
