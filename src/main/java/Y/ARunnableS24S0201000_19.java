/*
 * Bundles several unrelated deferred actions into one Runnable: the integer type picks what run()
 * does, and the three other fields are untyped slots that each action casts to its own types. Most
 * branches bracket their work with TraceLogger begin/end markers and rethrow only throwables that
 * ExceptionFilter does not class as ignorable. Cases 4 to 6 delegate to the helper methods, which
 * read the same target, number and argument slots. The two invite helpers treat number as a result
 * code: 0 is success, 3002572 switches the panel to the accept state, and any other value may show
 * a failure toast.
 */
package Y;

import X.AwemePreloader2;
import X.DetailBaseAbilityResolver;
import X.ExceptionFilter;
import X.FeatureFlagHolder12;
import X.HostActivity;
import X.ImagePriority;
import X.InvitePanelType;
import X.PageWriter;
import X.PhotoCheck;
import X.PlayerSettingsHolderAB;
import X.PlayerSettingsHolderAE;
import X.PreloadScene;
import X.PreloadUtil;
import X.Result2;
import X.ResultFailure;
import X.ScrollToBottomButtonController;
import X.SdkCallback;
import X.ThemeContextFactory;
import X.ThemedContext;
import X.ToastBuilder6;
import X.TraceLogger;
import X.TuxButton;
import X.TuxDialogHelper;
import X.VibeFeedInviteCell;
import X.VibeFeedStateCache;
import X.VibeInviteEventReporter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem;
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.ranges.IntRange;

public class ARunnableS24S0201000_19 implements Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, while the other three slots stay
     * public and mutable.
     */
    public final int type;
    /**
     * Main receiver of the action. Depending on type it is a TextView, SdkCallback,
     * LinearLayoutManager, PageWriter, list of Aweme, InvitePanelAssem, VibeFeedInviteCell or
     * RecyclerView.
     */
    public Object target;
    /**
     * Integer payload whose meaning depends on type. It is the typeface style, message code,
     * adapter position, write size, value handed to preloadAweme, invite result code or scroll
     * position.
     */
    public int number;
    /**
     * Second object, depending on type: a Typeface, message payload, RecyclerView, byte array,
     * Context, TuxButton or ScrollToBottomButtonController.
     */
    public Object argument;

    /**
     * Parameter order differs from field order: obj becomes argument, obj2 becomes target, the
     * leading int is number and the trailing int is type.
     */
    public ARunnableS24S0201000_19(int i, Object obj, Object obj2, int i2) {
        this.type = i2;
        this.target = obj2;
        this.number = i;
        this.argument = obj;
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        // Prefixes the default identity string with the type, so instances built for different
        // actions produce strings that can be told apart.
        return type + "_" + super.toString();
    }

    /**
     * Walks the Aweme list held in target. For each item it optionally preloads the cover, always
     * passes the item to AwemePreloader2, and runs filterAds for items that pass PhotoCheck.
     * filterAds gets argument as the Context and an IntRange from 0 to a setting value; IntRange
     * is closed, so a setting of 3 covers 0 through 3.
     */
    public final void invokePreloadResources() {
        for (Aweme aweme : (List<Aweme>) target) {
            // Cover preloading is gated by a lazily read boolean setting, and that setting is
            // checked again on each iteration.
            if (((Boolean) PlayerSettingsHolderAB.lazySetting.getValue()).booleanValue()) {
                PreloadUtil util = PreloadUtil.INSTANCE;
                PreloadScene scene = PreloadScene.PRELOAD;

                util.getClass();
                PreloadUtil.preloadCover(aweme, scene);
            }
            // Runs for every item, whatever the cover setting says.
            AwemePreloader2.preloadAweme(number, aweme);

            // Only items accepted by PhotoCheck reach the ad filtering step.
            if (PhotoCheck.checkAweme(aweme)) {
                int intValue = ((Number) PlayerSettingsHolderAE.lazySetting.getValue()).intValue();
                FeatureFlagHolder12.INSTANCE.filterAds((Context) argument, "homepage_friends", aweme, new IntRange(0, intValue), ImagePriority.LOW);
            }
        }
    }

    /**
     * Handles the result of an invite started from an InvitePanelAssem; argument is the TuxButton
     * that triggered it. On 0 it relabels the button by whether the invite scene is a group and
     * dismisses the panel. On 3002572 it switches the panel to ACCEPT and rebuilds its item views,
     * and on other codes it may toast. In all cases the button then leaves its loading state and
     * becomes clickable again.
     */
    public final void invokePanelAssem() {
        int i = this.number;
        if (i != 0) {
            if (i == 3002572) {
                InvitePanelAssem panelAssem = (InvitePanelAssem) target;
                panelAssem.panelType = InvitePanelType.ACCEPT;
                Context hostContext = panelAssem.getHostContext();
                // Item views are rebuilt only while the assem still has a host context; without
                // one, only the panel type changes.
                if (hostContext != null) {
                    ((InvitePanelAssem) target).fillItemViews(hostContext);
                }
            } else {
                VibeFeedStateCache INSTANCE = VibeFeedStateCache.INSTANCE;
                INSTANCE.getClass();
                // The failure toast needs the global toast flag, a host context and an enclosing
                // activity; if any is missing, the toast is skipped silently.
                if (VibeFeedStateCache.isToastEnabled()) {
                    Context hostContext2 = ((InvitePanelAssem) target).getHostContext();
                    if (hostContext2 != null) {
                        HostActivity findActivity2 = TuxDialogHelper.findActivity(hostContext2);
                        if (findActivity2 != null) {
                            ToastBuilder6 toastBuilder2 = new ToastBuilder6(findActivity2);
                            toastBuilder2.setMessage("invite failed");
                            toastBuilder2.show();
                        }
                    }
                }
            }
        } else {
            TuxButton tuxButton = (TuxButton) argument;
            // Group scenes and non-group scenes get different label strings.
            tuxButton.setText(((InvitePanelAssem) target).getInviteParam().getMutualFeedScene().isGroup()
                    ? tuxButton.getContext().getString(R.string.jgb) : tuxButton.getContext().getString(R.string.scv));
            ((InvitePanelAssem) target).dismissPanel(true);
        }
        ((TuxButton) argument).setLoading(false);
        ((TuxButton) argument).setClickable(true);
    }

    /**
     * Applies the same result-code handling as invokePanelAssem, but to a VibeFeedInviteCell.
     * Success sets one fixed label and asks the detail ability resolved from the cell's item id to
     * dismiss with reason invite_panel_dismiss. A code of 3002572 rebinds the panel content, and
     * other codes may toast. It then reports the result with the cell's current panel type, so
     * after 3002572 the report already carries ACCEPT.
     */
    public final void invokeInviteCell() {
        int i = this.number;
        if (i != 0) {
            if (i == 3002572) {
                VibeFeedInviteCell inviteCell = (VibeFeedInviteCell) target;
                inviteCell.panelType = InvitePanelType.ACCEPT;
                Context context = inviteCell.getContext();
                if (context != null) {
                    // The cell context is wrapped by ThemeContextFactory before the panel content
                    // is bound. This step is skipped when the cell has no context.
                    ThemedContext create = ThemeContextFactory.create(context, true);
                    ((VibeFeedInviteCell) target).bindPanelContent(create);
                }
            } else {
                VibeFeedStateCache INSTANCE = VibeFeedStateCache.INSTANCE;
                INSTANCE.getClass();
                if (VibeFeedStateCache.isToastEnabled()) {
                    Context context2 = ((VibeFeedInviteCell) target).getContext();
                    if (context2 != null) {
                        HostActivity findActivity2 = TuxDialogHelper.findActivity(context2);
                        if (findActivity2 != null) {
                            ToastBuilder6 toastBuilder2 = new ToastBuilder6(findActivity2);
                            toastBuilder2.setMessage("invite failed");
                            toastBuilder2.show();
                        }
                    }
                }
            }
        } else {
            TuxButton tuxButton = (TuxButton) argument;
            tuxButton.setText(tuxButton.getContext().getString(R.string.scv));
            // Dismissal goes through the ability looked up by the cell's item id; if none is
            // found, only the button text changes.
            IDetailBaseAbility resolve = DetailBaseAbilityResolver.resolve(((VibeFeedInviteCell) target).abilityHolder.itemId);
            if (resolve != null) {
                resolve.handleDismiss(-1, "invite_panel_dismiss");
            }
        }

        // The result report runs after every branch, failures included, and always passes true as
        // its last argument regardless of number.
        VibeInviteEventReporter reporter = VibeInviteEventReporter.INSTANCE;
        VibeFeedInviteCell cell = (VibeFeedInviteCell) target;
        VibeFeedInviteParam inviteParam = cell.inviteParam;
        InvitePanelType panelType = cell.panelType;
        reporter.getClass();
        VibeInviteEventReporter.reportInviteResult(inviteParam, panelType, true);
        ((TuxButton) argument).setLoading(false);
        ((TuxButton) argument).setClickable(true);
    }

    /**
     * Each traced case uses a fixed label. An ignorable throwable is swallowed and the end marker
     * still runs, and an unknown type does nothing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Dispatches on the merged lambda type.
        switch (this.type) {
            // Applies the Typeface in argument to the TextView in target, with number as the
            // style. This case uses no trace markers.
            case 0:
                try {
                    ((TextView) target).setTypeface((Typeface) argument, number);
                    return;
                } catch (Throwable th) {
                    // An ignorable throwable ends the action quietly; any other throwable
                    // propagates to whoever called run().
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                    return;
                }
            case 1:
                // Forwards the message code in number and the payload in argument to the
                // SdkCallback in target.
                TraceLogger.begin("GameLiveCrossPlatformSdk@70af.sdkCallback$1$onHandleMessage$1");
                try {
                    ((SdkCallback) target).dispatchMessage(number, argument);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("GameLiveCrossPlatformSdk@70af.sdkCallback$1$onHandleMessage$1");
                return;
            case 2:
                TraceLogger.begin("AdjustablePaddingTargetFooter@bbd.validateInner$3$1");
                try {
                    // Tries to bring the item at position number fully into view above the
                    // RecyclerView's bottom padding. A null layout manager, or a last fully
                    // visible position at or past number, makes this a no-op.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) target;
                    if (linearLayoutManager != null) {
                        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int i = number;
                        if (findLastCompletelyVisibleItemPosition < i) {
                            View findViewByPosition = linearLayoutManager.findViewByPosition(i);
                            // When the layout manager has no view for that position, the code
                            // scrolls a fixed 100 pixels instead of a measured amount.
                            if (findViewByPosition != null) {
                                // Overshoot is the item's decorated bottom minus the usable
                                // height. For example, bottom 1500, height 1600 and bottom padding
                                // 200 give 1500 - 1400 = 100, so the list scrolls by 100. A result
                                // of 0 or less means the item already fits.
                                int decoratedBottom = linearLayoutManager.getDecoratedBottom(findViewByPosition) - (((RecyclerView) argument).getHeight() - ((RecyclerView) argument).getPaddingBottom());
                                if (decoratedBottom > 0) {
                                    ((RecyclerView) argument).smoothScrollBy(0, decoratedBottom);
                                }
                            } else {
                                ((RecyclerView) argument).smoothScrollBy(0, 100);
                            }
                        }
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("AdjustablePaddingTargetFooter@bbd.validateInner$3$1");
                return;
            case 3:
                TraceLogger.begin("DiscreteMeta@33ad.tryCreateAndTurnPage$1");
                try {
                    PageWriter pageWriter = (PageWriter) target;
                    byte[] bArr = (byte[]) argument;
                    int i2 = number;
                    // Failures inside writeBytes are caught here and wrapped as a failure result,
                    // so they never reach the ExceptionFilter check.
                    try {
                        // Passes the array length and number minus that length. For example, 10
                        // bytes with number 64 pass 10 and 54.
                        pageWriter.writeBytes(bArr, bArr.length, i2 - bArr.length);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th4) {
                        Result2.constructor_impl(new ResultFailure(th4));
                    }
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isIgnorable(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("DiscreteMeta@33ad.tryCreateAndTurnPage$1");
                return;
            case 4:
                TraceLogger.begin("FriendsV3FeedRepository@1744.preloadResource$2");
                try {
                    // Requires target to be a List of Aweme and argument to be a Context.
                    invokePreloadResources();
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isIgnorable(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("FriendsV3FeedRepository@1744.preloadResource$2");
                return;
            case 5:
                TraceLogger.begin("InvitePanelAssem@da9e.invite$1$1");
                try {
                    // Requires target to be an InvitePanelAssem, number the invite result code and
                    // argument the TuxButton.
                    invokePanelAssem();
                } catch (Throwable th7) {
                    if (!ExceptionFilter.isIgnorable(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("InvitePanelAssem@da9e.invite$1$1");
                return;
            case 6:
                TraceLogger.begin("VibeEntranceInviteCell@4a6.invite$1$1");
                try {
                    // Requires target to be a VibeFeedInviteCell, number the invite result code
                    // and argument the TuxButton.
                    invokeInviteCell();
                } catch (Throwable th8) {
                    if (!ExceptionFilter.isIgnorable(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("VibeEntranceInviteCell@4a6.invite$1$1");
                return;
            case 7:
                TraceLogger.begin("TakoScrollToBottomIndicator@9c54.checkScrollState$1");
                // Scrolls to number minus the controller's anchorOffset; for example, number 40
                // with offset 3 targets position 37.
                try {
                    ((RecyclerView) target).smoothScrollToPosition(number - ((ScrollToBottomButtonController) argument).anchorOffset);
                } catch (Throwable th9) {
                    if (!ExceptionFilter.isIgnorable(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.end("TakoScrollToBottomIndicator@9c54.checkScrollState$1");
                return;
            default:
                return;
        }
    }
}
