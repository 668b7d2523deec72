/*
 * Contract for the floating pendant widget: binding it into a parent ViewGroup, setting its model
 * and current tab, showing, hiding or folding it, and displaying several kinds of bubble.
 * NewUserLongBubble calls normalPendantIsFold and showNormalLongBubble, and FeedTimerResumeAction
 * calls tryRegisterViewToFeedCleanAbility. Callbacks are passed as Kotlin function types returning
 * Unit.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.touchpoint.api.model.Bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PendantView {
    void bind(ViewGroup parent);
    void setPendant(PendantModel model);
    void setCurTab(String tab);

    void activateWidget(Function1<? super Boolean, Unit> callback);
    void tryRegisterViewToFeedCleanAbility();
    void setDragForbidden(boolean forbidden);

    void showOrHidePendant(boolean show, boolean animate);
    void tryFoldNormalPendant(int feedTimerMs, String fullWatchTime, int fullWatchReapeat, boolean animate);

    Bubble getCurrentBubble();
    boolean isPendantShowing();
    int getNormalPendantSubType();
    boolean normalPendantIsFold();
    String getLandPage();

    void showV1Bubble(String content, String subTitle, Bubble bubble);
    void showNormalLongBubble(String content, String subTitle, Bubble bubble);
    /**
     * The click callback is a Kotlin Function0 returning Unit, supplied by the caller.
     */
    void showNormalShapeBubble(Bubble bubble, boolean isFeed, final Function0<Unit> pendantClickFunction);
    void showReminderBubble(Bubble bubble);
    void showClickTipBubble(String tipText);
    void showAntiFraudBubble(Bubble bubble);

    boolean isOverDismissCount(int pendantStyle, int dismissCount);
    boolean isNormalBubbleShouldShow();
    boolean isBound();

    void clear();

    void monitorShowingDialogCount(boolean isBirthdayPendant);
    boolean isClosedByManually();
}
