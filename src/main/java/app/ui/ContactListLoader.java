/*
 * Collects contacts from two sources into one pending list for a share panel.
 * loadConversationContacts converts active conversations into IMConversation values, filters them
 * and registers active-status observers; loadShareableContacts, when privacy settings allow, drops
 * users by share status and camera permission, then notifies the controller. Both append to
 * pendingContacts while holding lock and neither removes duplicates, so a contact reached by both
 * calls can appear twice.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.saas.api.activestatus.IActiveStatusObserverProducer;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;

import java.util.ArrayList;
import java.util.List;

public final class ContactListLoader {
    public final SharePanelController sharePanelController;
    public final ActiveStatusBinder activeStatusBinder;
    public final ContactBizService contactBizService;
    public final String currentUserId;
    public final IIMPrivacySettings privacySettings;
    /**
     * Guards pendingContacts; both appends in this class happen inside synchronized blocks on it.
     */
    public final Object lock;
    public final List<IMContact> selectedContacts;
    public final List<IMContact> pendingContacts;

    public final void loadConversationContacts() {
        List<Conversation3> conversations = ConversationStoreFactory.INSTANCE
            .getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getActiveConversations();

        ArrayList converted = new ArrayList();
        for (Conversation3 conversation : conversations) {
            // The service is looked up per conversation; while it is null, conversations are
            // skipped rather than failing.
            IIMContactUtilService contactUtil = ContactUtilServiceHolder.getService();
            if (contactUtil != null) {
                IMConversation imConversation = contactUtil.getConversation(conversation);
                // A null conversion is left out.
                if (imConversation != null) {
                    converted.add(imConversation);
                }
            }
        }

        List filtered = FilterPipeline.filter(converted);

        // Observers are created only with both a producer and a registry on the binder; otherwise
        // contacts are still queued, just without observers.
        IActiveStatusObserverProducer producer = ActiveStatusProducerHolder.getProducer();
        if (producer != null) {
            List<ActiveStatusObserver> observers = producer.createObservers(filtered);
            if (observers != null) {
                ActiveStatusObserverRegistry registry = activeStatusBinder.observerRegistry;
                if (registry != null) {
                    registry.addObservers(observers);
                }
            }
        }

        synchronized (lock) {
            pendingContacts.addAll(filtered);
        }
    }

    public final void loadShareableContacts() {
        // With the share list disabled the controller is still notified, and nothing is queued.
        if (!privacySettings.isShareListEnabled()) {
            sharePanelController.onContactsLoaded();
            return;
        }
        List<IMUser> allContacts = contactBizService.getShareableUsers();

        ArrayList nonTemporary = new ArrayList();
        for (Object contact : allContacts) {
            // Drops users whose share status equals 2; every other value is kept.
            if (((IMUser) contact).getShareStatus() != 2) {
                nonTemporary.add(contact);
            }
        }

        List withCamera = FilterPipeline.filterByCameraPermission(nonTemporary, false, sharePanelController);

        // For example, 10 raw users, 8 after the status filter and 5 after the camera filter log
        // sizes 10, 8 and 5 in that order.
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("raw maf list size ").append(allContacts.size())
                .append(", after filter share status size ").append(nonTemporary.size())
                .append(", after filter camera permission size ").append(withCamera.size())
        );

        // The controller is told before this batch is appended under the lock.
        sharePanelController.onContactsLoaded();

        synchronized (lock) {
            pendingContacts.addAll(withCamera);
        }
    }

    public ContactListLoader(SharePanelController sharePanelController, ActiveStatusBinder activeStatusBinder) {
        ContactBizService contactBizService = ContactApiHolder.get().getContactBizService();
        String curUserId = ((UserService) AccountServiceHolder.userService.get()).getCurUserId();
        PrivacySettingsImpl privacySettings = new PrivacySettingsImpl();
        // A missing current user id is stored as an empty string, so currentUserId is never null.
        String userId = curUserId == null ? "" : curUserId;
        this.sharePanelController = sharePanelController;
        this.activeStatusBinder = activeStatusBinder;
        this.contactBizService = contactBizService;
        this.currentUserId = userId;
        this.privacySettings = privacySettings;
        this.lock = new Object();
        this.pendingContacts = new ArrayList<>();
        this.selectedContacts = new ArrayList<>();
    }
}
