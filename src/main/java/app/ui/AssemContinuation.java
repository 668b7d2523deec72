/*
 * Continuations that run after a task completes. Kinds 0 and 1 show and hide the anti-addiction
 * banner on an assem. Kind 2 handles the outcome of the collect request for a presenter. The assem
 * field holds a different class per kind and is cast to match. Kinds 0 and 1 wrap their work in a
 * named trace section. Kind 2 logs the response and then reports success, reports failure, or
 * schedules a delayed retry. An unknown kind returns null.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionToastAssem;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

// Task continuations for the anti-addiction banner and the collect request, selected by kind.
public class AssemContinuation implements Continuation2 {

    /**
     * Chooses the branch in then. It must match the class stored in assem.
     */
    public final int kind;
    // AntiAddictionToastAssem (0, 1) / FavoritePresenter (2)
    public Object assem;

    public AssemContinuation(Object assem, int kind) {
        this.kind = kind;
        this.assem = assem;
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0: return showAddictionText(this, task);
            case 1: return hideAddictionBanner(this, task);
            case 2: return handleFavoriteResponse(this, task);
        }
        return null;
    }

    // assem = AntiAddictionToastAssem; kind 0: fills in the current time and slides the banner in
    public static final Object showAddictionText(AssemContinuation self, Task task) {
        // Begin and end use the same label. Every path, including the early exits through the
        // nested ifs, falls through to the end call, so the section always closes.
        TraceSection.begin("AntiAddictionToastAssem@3758.showAddictionAnim$1");
        AntiAddictionToastAssem toastAssem = (AntiAddictionToastAssem)self.assem;
        View bannerView = toastAssem.bannerView;
        if (bannerView != null) {
            TextView textView = (TextView)bannerView.findViewById(R.id.yg5);
            if (textView != null) {
                CharSequence text = textView.getText();
                String currentText = text.toString();
                // If the existing text is empty, nothing is formatted, animated or reported.
                if (currentText.length() != 0) {
                    String template;
                    resolveTemplate: {
                        // The labeled block reads the format template from a string resource. It
                        // falls back to an empty template when there is no context or the lookup
                        // returns null.
                        Context context = toastAssem.getContext_2();
                        if (context != null) {
                            String resolved = context.getString(R.string.d60);
                            if (resolved != null) {
                                template = resolved;
                                break resolveTemplate;
                            }
                        }

                        template = "";
                    }

                    Object[] formatArgs = new Object[2];
                    Date now = new Date(System.currentTimeMillis());
                    toastAssem.getClass();
                    SettingsManager.getInstance().getClass();
                    // The settings flag selects a 24-hour clock such as 14:05, or otherwise a
                    // 12-hour clock with a marker such as 02:05 PM. Locale.ENGLISH keeps the AM/PM
                    // marker in English whatever the device language.
                    SimpleDateFormat timeFormat = SettingsManager.getBooleanValue("anti_addiction_toast_enable_24hour_time", false)
                        ? new SimpleDateFormat("HH:mm", Locale.ENGLISH)
                        : new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                    String formattedTime = timeFormat.format(now);
                    String timeText = formattedTime;
                    if (formattedTime == null) {
                        timeText = "";
                    }

                    // Argument 0 is the time and argument 1 is the banner's previous text, and the
                    // template's placeholders are filled in that order.
                    formatArgs[0] = timeText;
                    formatArgs[1] = currentText;
                    textView.setText(ViewUtils2.format(template, Arrays.copyOf(formatArgs, 2)));
                    FeedRepository2.prepare();
                    // Animates the banner's bottom margin to 0 with duration argument 360. The
                    // hide path animates the same margin to minus the banner height.
                    BottomMarginAnimator2.animateBottomMargin(toastAssem.bannerView, 0, 360, true);
                    // bannerShown is set only when the view is visible on screen. The compliance
                    // service is notified whenever the text was set.
                    if (ViewCheckHelper.isVisibleOnScreen(toastAssem.bannerView)) {
                        toastAssem.getAddictionState().bannerShown = true;
                    }

                    ComplianceServiceProvider.getAntiAddictionService().onToastShown();
                }
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("AntiAddictionToastAssem@3758.showAddictionAnim$1");
        return unit;
    }

    // assem = AntiAddictionToastAssem; kind 1: slides the banner out and releases the bottom bar slot
    public static final Object hideAddictionBanner(AssemContinuation self, Task task) {
        TraceSection.begin("AntiAddictionToastAssem@3758.showAddictionAnim$2");
        AntiAddictionToastAssem toastAssem = (AntiAddictionToastAssem)self.assem;
        View bannerView = toastAssem.bannerView;
        // Stays null when there is no banner or no bottom-bar ability, so in those cases then
        // returns null instead of Unit.
        Unit result = null;
        if (bannerView != null) {
            FeedRepository2.prepare();
            // A target margin of minus the banner's height moves it its full height out of its
            // normal position.
            BottomMarginAnimator2.animateBottomMargin(bannerView, -bannerView.getHeight(), 360, false);
            BottomBarPriorityAbility ability = (BottomBarPriorityAbility)toastAssem.bottomBarAbility.getValue();
            if (ability != null) {
                ability.setBadgeText("bottom_banner_anti_addiction");
                result = Unit.INSTANCE;
            }
        }

        TraceSection.end("AntiAddictionToastAssem@3758.showAddictionAnim$2");
        return result;
    }

    // assem = FavoritePresenter; kind 2
    public static final Object handleFavoriteResponse(AssemContinuation self, Task task) {
        FavoritePresenter presenter = (FavoritePresenter)self.assem;
        // Network logging applies only in request mode 2. Other modes go straight to the success
        // or failure handling.
        if (presenter.requestMode == 2) {
            // A task counts as successful only if it neither faulted nor was cancelled. A
            // cancelled task is logged through the error path with task.getError().
            if (!task.isFaulted() && !task.isCancelled()) {
                NetworkLogger.logResponse("/aweme/v1/aweme/collect/", "net", (BaseResponse)task.getResult());
            } else {
                NetworkLogger.logError("/aweme/v1/aweme/collect/", task.getError());
            }
        }

        if (!task.isFaulted() && !task.isCancelled()) {
            presenter.onSuccess();
        } else {
            if (presenter.requestMode == 2) {
                // retryCount is incremented only when the action type and entry-source checks
                // pass, because && short-circuits. At counts 0, 1 and 2 a retry is scheduled; at 3
                // control falls through to onFailed.
                int type = presenter.actionType;
                // waits 3 s and hands over to FavoriteObserver, at most three times
                if ((type == 1 || type == 0) && !TextUtils.equals(presenter.enterFrom, "music_dsp") && presenter.retryCount++ < 3) {
                    // Returning here skips onFailed for this attempt, and FavoriteObserver takes
                    // over on the main thread after the delay.
                    TimerObservable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread()).subscribe(new FavoriteObserver(presenter));
                    return null;
                }
            }

            // Reached for any failure that did not schedule a retry, including every failure
            // outside request mode 2.
            presenter.onFailed(task.getError());
        }

        return null;
    }
}
