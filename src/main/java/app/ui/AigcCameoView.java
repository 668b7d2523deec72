/*
 * Callback contract for a component that picks AIGC cameos. Its methods cover loading, empty,
 * error and progress display; selecting, updating and removing cameos; dialogs and toasts; and
 * submitting a creation input. The component is driven entirely through these calls and keeps no
 * state visible here.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo;

public interface AigcCameoView extends ApiComponent {

    void dismiss();

    void hideLoading();

    void onCancel();

    void onComplete();

    void onLoaded();

    void onRetry();

    void removeCameo(AIGCCameoDisplayInfo cameoInfo);

    void selectCameo(AIGCCameoDisplayInfo cameoInfo);

    /**
     * selected is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    void setCameoSelected(AIGCCameoDisplayInfo cameoInfo, Boolean selected);

    void showCameoDetail(AIGCCameoDisplayInfo cameoInfo);

    void showDialog(DialogData dialogData);

    void showEmpty();

    void showError();

    void showLoading();

    void showState(CameoEventParams params);

    void showToast(String message);

    void submitCreation(AIGCCreationInputInfo creationInputInfo);

    void updateCameo(AIGCCameoDisplayInfo cameoInfo, Boolean selected);

    void updateProgress(boolean show, long progress);
}
