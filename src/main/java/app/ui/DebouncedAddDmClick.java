/*
 * Handles a debounced tap on the promotion card's add-DM action. Every tap with a view logs an
 * add_dm module click, and then eligibility decides the path. A non-zero optInEligibility opens a
 * not-qualified sheet by URL through the action handler service. Zero logs a main-page click and
 * shows a confirmation dialog. That dialog's confirm button runs OptInDialogAction, its cancel
 * button runs DismissDialogAction11, and DialogShowTracker logs when it appears.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebouncedAddDmClick extends DebouncedClickListener9 {
    public final PromotionCardCell cell;
    public final Context context;
    public final OptInEligibilityData eligibility;

    public DebouncedAddDmClick(PromotionCardCell promotionCardCell, OptInEligibilityData optInEligibilityData, Context context2) {
        super(300L);
        this.cell = promotionCardCell;
        this.eligibility = optInEligibilityData;
        this.context = context2;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view makes the tap a no-op, so no event is logged.
        if (view != null) {
            OneStopTracker.trackModule("add_dm", "click", this.cell.getVm30().entrance.enterFrom, new TrackParams6((String) null, (String) null, (String) null, (Integer) null, (String) null, 31));
            // Only zero continues to the dialog; 1 picks the upsell source and any other non-zero
            // value, such as 2, picks serviceplus.
            if (this.eligibility.optInEligibility != 0) {
                // Not eligible: open the not-qualified sheet instead of the opt-in dialog
                String source = this.eligibility.optInEligibility == 1 ? "upsell" : "serviceplus";
                SubscribeUpsellLynxUrlSetting setting = SubscribeUpsellLynxUrlSetting.INSTANCE;
                UserSession user = UserService.getInstance().user();
                // The user id is sent as decimal text and is null when the user service has no
                // current session.
                String sheetUrl = setting.getSMBOptInNotQualifiedSheet(source, "service_one_stop_shop",
                        user != null ? Long.valueOf(user.getCurrentUserId()).toString() : null);
                ServiceLocator26.getService(IActionHandlerService.class).handle(this.context, sheetUrl);
                // Returning here means the main-page event and the dialog only happen for eligible
                // users.
                return;
            }
            OneStopTracker.trackMainPage(((ButtonLoadingHolder) this.cell.getVm30().getState()).mainPage.getValue(), "click", this.cell.getVm30().entrance.enterFrom, MapUtilsKt.emptyMap());
            // Confirmation dialog shown before opting in
            Context context = this.context;
            LiveDialogBuilder builder = new LiveDialogBuilder(context);
            builder.title = context.getString(R.string.xeu);
            builder.setMessage(context.getString(R.string.xet));
            ButtonGroupBuilder buttons = new ButtonGroupBuilder();
            PrimaryButtonConfig confirm = new PrimaryButtonConfig();
            confirm.text = context.getString(R.string.xer);
            // Confirm starts the opt-in request, while cancel only logs and dismisses.
            confirm.action = new OptInDialogAction(this.cell);
            buttons.addButton(new PrimaryButton(confirm));
            SecondaryButtonConfig cancel = new SecondaryButtonConfig();
            cancel.text = context.getString(R.string.xes);
            cancel.action = new DismissDialogAction11(this.cell);
            buttons.addButton(new SecondaryButton(cancel));
            buttons.layoutMode = 2;
            builder.setButtons(new ButtonGroup(buttons));
            builder.onShowListener = new DialogShowTracker(this.cell);
            DialogShowHelper.show(builder.build());
        }
    }
}
