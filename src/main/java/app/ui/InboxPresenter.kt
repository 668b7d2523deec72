/*
 * Supplies the inbox-mode switch option for the messaging settings menu. The option is enabled
 * only when the business inbox is active. Clicking it opens a bottom sheet with two radio rows and
 * two buttons. The rows are kept in fields so that refreshSwitches can check the personal row for
 * any non-business mode and the business row otherwise. Show and action events take their
 * enter_method from the isNotificationPage callback.
 */
package app.ui

import android.content.Context
import app.listeners.SingleCaptureClickListener
import app.listeners.TripleCaptureClickListener
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class InboxPresenter(
    val isNotificationPage: () -> Boolean
) : InboxEntryProvider {
    var accessoryRow: CellView? = null;

    var sheet: TuxSheet? = null;

    var subtitleRow: CellView? = null;

    var switchCell: TuxButton? = null;

    /**
     * Read once when the object is built, so a later change in business inbox state does not alter
     * isEnabled on this instance.
     */
    private val enabled: Boolean = BusinessInboxChecker.isBusinessInboxActive();

    private val eventName: String = "click_option_switch_mode";

    /**
     * This cached mode is reloaded at each onClick before the rows are checked, so the sheet
     * reflects the mode at the moment it opens.
     */
    var inboxMode: InboxType = FrequencyControlQuery.getCurrentInboxMode();

    private val titleRes: Int = R.string.qhk;

    private val iconRes: Int = R.raw.icon_person_arrow_left_right;

    /**
     * Returns the icon resource, not a count; InboxPageHelper shows it in place of the ellipsis
     * icon when this is the only enabled option.
     */
    override fun getBadgeCount(): Int? {
        return this.iconRes;
    }

    override fun getListener(source: String): StreakReminderListener {
        return FrequencyControlQuery.queryListener(source);
    }

    override fun getSubtitle(): String {
        return "switch_inbox_mode_option";
    }

    /**
     * Returns the click event name rather than display text; the visible title comes from
     * getTitleRes.
     */
    override fun getTitle(): String {
        return this.eventName;
    }

    override fun getTitleRes(): Int {
        return this.titleRes;
    }

    override fun isEnabled(): Boolean {
        return this.enabled;
    }

    override fun isVisible(): Boolean {
        return false;
    }

    override fun onClick(context: Context) {
        // Without a resolvable activity or fragment manager the click does nothing: no sheet is
        // shown and no event is sent.
        val activity = ActivityResolverKt.resolveActivity(context);
        if (activity != null) {
            val supportFragmentManager = activity.supportFragmentManager;
            if (supportFragmentManager != null) {
                this.inboxMode = FrequencyControlQuery.getCurrentInboxMode();
                val view = ViewUtils5.inflate(R.layout.a96, ViewUtils5.layoutInflater(context), null);
                val findViewById = view.findViewById<CellView>(R.id.f7s);
                val accessory = findViewById.accessory;
                // A listener is attached only when the accessory is a RadioCell; otherwise
                // refreshSwitches also skips that row.
                if (accessory is RadioCell) {
                    accessory.setOnCheckedChangeListener(CheckedChangeListener9(this, 7));
                };
                this.accessoryRow = findViewById;
                val findViewById2 = view.findViewById<CellView>(R.id.cui);
                // The subtitle is a format string filled with a second string resource.
                findViewById2.setSubtitle(context.getString(R.string.qho, context.getString(R.string.eg5)));
                val accessory2 = findViewById2.accessory;
                if (accessory2 is RadioCell) {
                    accessory2.setOnCheckedChangeListener(CheckedChangeListener9(this, 8));
                };
                this.subtitleRow = findViewById2;
                val findViewById3 = view.findViewById<TuxButton>(R.id.w7s);
                if (findViewById3 != null) {
                    ViewUtils5.setListener(findViewById3, TripleCaptureClickListener(this, context, view, 7));
                };
                this.switchCell = findViewById3;
                val findViewById4 = view.findViewById<TuxButton>(R.id.w7t);
                if (findViewById4 != null) {
                    ViewUtils5.setListener(findViewById4, SingleCaptureClickListener(view, 153));
                };
                // Runs after both rows are stored, because refreshSwitches reads accessoryRow and
                // subtitleRow; for example, business mode checks only the second row.
                this.refreshSwitches();
                val navBar = ModelBuilder();
                val navTitle = NavTitle();
                navTitle.text = context.getString(R.string.qhk);
                navBar.title = navTitle;
                val closeAction = NavIconAction();
                closeAction.applyDefaults();
                closeAction.iconRes = R.raw.icon_x_mark;
                closeAction.setOnClick(AwS541S0100000_14(view, 2618));
                navBar.setActions(arrayOf<NavAction>(closeAction));
                // The sheet gets the nav bar with its close icon and the inflated view as content,
                // and it is stored in the sheet field before being shown.
                val tuxSheet = SheetBuilder(false, 0).sheet;
                tuxSheet.navBarModel = navBar;
                tuxSheet.navBarView = null;
                tuxSheet.contentView = view;
                tuxSheet.onCancelListener = CancelListener3(this, 4);
                this.sheet = tuxSheet;
                tuxSheet.show(supportFragmentManager, "switch_inbox_type_sheet");
                // The callback is invoked at each event, so enter_method reflects the caller's
                // state at that moment.
                val entranceMethod = if (this.isNotificationPage.invoke()) "notification_page" else "click_messaging_settings_option";
                val mapOf = mapOf("enter_method" to entranceMethod);
                EventTrackerKt.getEventTracker();
                TrackerKt.track("inbox_mode_switch_popup_show", mapOf);
            };
        };
    }

    override fun onShow() {
    }

    /**
     * Uses the same enter_method rule as the show event and adds the given action type.
     */
    fun reportAction(actionType: String) {
        val entranceMethod = if (this.isNotificationPage.invoke()) "notification_page" else "click_messaging_settings_option";
        val mapOf = mapOf("enter_method" to entranceMethod, "action_type" to actionType);
        EventTrackerKt.getEventTracker();
        TrackerKt.track("inbox_mode_switch_popup_action", mapOf);
    }

    fun refreshSwitches() {
        var accessory = this.accessoryRow?.accessory;
        var radioCell = accessory as? RadioCell;
        if (radioCell != null)
            // With both accessories as radio cells, exactly one row ends up checked.
            radioCell.setChecked(this.inboxMode != InboxType.BUSINESS_INBOX);
        accessory = this.subtitleRow?.accessory;
        radioCell = accessory as? RadioCell;
        if (radioCell != null)
            radioCell.setChecked(this.inboxMode == InboxType.BUSINESS_INBOX);
    }
}
