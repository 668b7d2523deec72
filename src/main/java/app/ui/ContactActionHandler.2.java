/*
 * Carries out contact actions from a service bio holder: handle picks the phone, email or
 * direct-message path by the holder's runtime type and discards the result that path returns. Each
 * path first rejects an empty target with an ErrorResult, then acts only when the stored context
 * is non-null. sendDm opens a tracked schema link and logs events, sendEmail opens a contact
 * sheet, and callPhone shows an action sheet whose single option dials through
 * CopyPhoneNumberAction. Email and phone clicks are counted even without a context, DM clicks only
 * with one.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class ContactActionHandler extends ServiceBioUseCase<ServiceBioBaseHolder, TypedBase<? extends Unit>> {
    /**
     * May be null; each path here checks it before using it.
     */
    public final Context context;
    public final ServiceBioRouter router;

    public ContactActionHandler(Context context, ServiceBioRouterImpl serviceBioRouterImpl) {
        this.context = context;
        this.router = serviceBioRouterImpl;
    }

    /**
     * Holders that are none of the three types reach NoWhenBranchException; Exceptions from the
     * chosen path are caught so handle returns normally.
     */
    public final void handle(ServiceBioBaseHolder serviceBioBaseHolder) {
        try {
            if (serviceBioBaseHolder instanceof PhoneItem) {
                callPhone((PhoneItem) serviceBioBaseHolder);
            } else if (serviceBioBaseHolder instanceof EmailItem) {
                sendEmail((EmailItem) serviceBioBaseHolder);
            } else if (serviceBioBaseHolder instanceof DirectMessage) {
                sendDm((DirectMessage) serviceBioBaseHolder);
            } else {
                throw new NoWhenBranchException();
            }
        } catch (Exception e) {
            new ErrorResult(e, "Failed to launch contact action");
        }
    }

    /**
     * Closes any dialog ability in the holder's host scope first, even when the schema then turns
     * out to be empty.
     */
    public final TypedBase<Unit> sendDm(DirectMessage directMessage) {
        SearchTreeEntry host = directMessage.host;
        PcsServiceBioSource source = null;
        if (host != null) {
            PcsDialogAbility ability = AbilityRegistry.getAbility(host, PcsDialogAbility.class, null);
            if (ability != null) {
                ability.dismiss();
            }
        }
        String schema = directMessage.item.schema;
        if (schema.length() == 0) {
            return new ErrorResult(new IllegalArgumentException("DM schema is empty"), "Cannot send DM without schema");
        }
        Context context2 = this.context;
        // With a null context nothing is opened, counted or logged, yet SuccessResult is still
        // returned.
        if (context2 != null) {
            this.router.openSchemaTracked(context2, schema, null, MapUtilsKt.emptyMap(), null);
            // The tracking source is looked up under "source_default_key" and stays null when the
            // host is null or has no binding.
            SearchTreeEntry sourceHost = directMessage.host;
            if (sourceHost != null) {
                SourceBinding findSource = SourceRegistry.findSource(sourceHost, "source_default_key", PcsServiceBioSource.class, null);
                if (findSource != null) {
                    source = (PcsServiceBioSource) findSource.getSource();
                }
            }
            // Counter, verify-click log and click log all run after the link is opened, and only
            // when a context was present.
            SmbRoomFeature.counters.collect(1, "smb_viewer_service_bio_dm_click_count_live_session");
            ServiceBioTracker.logVerifyClick(ServicePlusScene.DM, source);
            ButtonPosition positionId = ButtonPosition.FEATURE_LIST;
            String eventType = "click";
            String eventSource = "dm_header";
            String buttonName = null;
            String relatedId = "";
            PcsServiceBioSource serviceBioSource = source;
            String ownerUid = null;
            String liveId = null;
            ServiceBioTracker.logClick(new AudiencePageLogParams(eventType, eventSource, buttonName, relatedId, ownerUid, liveId, positionId, serviceBioSource, 52));
        }
        return new SuccessResult<>(Unit.INSTANCE);
    }

    public final TypedBase<Unit> sendEmail(EmailItem emailItem) {
        // The address check runs before the context check, so an empty address fails even without
        // a context.
        if (emailItem.item.email.length() == 0) {
            return new ErrorResult(new IllegalArgumentException("Email address is empty"), "Cannot send email without address");
        }
        Context context2 = this.context;
        if (context2 != null) {
            // The sheet receives the address under "text" and a string resource under "toast".
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("text", emailItem.item.email);
            pairs[1] = new Pair<>("toast", DisplayUtils.getStringResource(R.string.xfd));
            Map map = MapUtilsKt.mutableMapOf(pairs);
            ContactActionHelper.openContactSheet(context2, map, ContactEntry.DEFAULT, MapUtilsKt.emptyMap());
        }
        // Counted outside the context check, so the click is recorded even when no sheet could
        // open.
        SmbRoomFeature.counters.collect(1, "smb_viewer_service_bio_email_click_count_live_session");
        return new SuccessResult<>(Unit.INSTANCE);
    }

    public final TypedBase<Unit> callPhone(PhoneItem phoneItem) {
        HostActivity findActivity;
        FragmentManager supportFragmentManager;
        if (phoneItem.item.phoneNumber.length() == 0) {
            return new ErrorResult(new IllegalArgumentException("Phone number is empty"), "Cannot call without phone number");
        }
        Context context2 = this.context;
        // The sheet needs a context, an activity found from it and that activity's fragment
        // manager; if any is missing this step is skipped silently.
        if (context2 != null && (findActivity = TuxDialogHelper.findActivity(context2)) != null && (supportFragmentManager = findActivity.getSupportFragmentManager()) != null) {
            ActionSheetBuilder builder = new ActionSheetBuilder();
            builder.sheet.title = DisplayUtils.getStringResource(R.string.xdo);
            SortableItem[] sortableItemArr = new SortableItem[1];
            SortableItem item = new SortableItem();
            item.label = phoneItem.item.phoneNumber;
            // Tapping the single option runs CopyPhoneNumberAction, which dials the number through
            // ContactActionHelper using this handler's context.
            item.setClickHandler(new CopyPhoneNumberAction(this, phoneItem));
            sortableItemArr[0] = item;
            builder.addOptions(sortableItemArr);
            builder.setCancelText(R.string.xad);
            builder.build().show(supportFragmentManager, "ProfileContactPhoneActionSheet");
        }
        SmbRoomFeature.counters.collect(1, "smb_viewer_service_bio_phone_click_count_live_session");
        return new SuccessResult<>(Unit.INSTANCE);
    }
}
