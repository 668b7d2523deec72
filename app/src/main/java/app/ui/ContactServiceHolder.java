package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The messages' contact service as its callers reach it (as the holder, the service, the contact
 * API, the user repository or the biz info service, one object under each name): the local store
 * of the users that the messages know, keyed by uid. Users come in through saveUserList; a fetch
 * answers from the store (no server here).
 */
public final class ContactServiceHolder {
    private static final ContactServiceHolder INSTANCE = new ContactServiceHolder();

    private final Map<String, IMUser> users = new ConcurrentHashMap<>();

    public static ContactServiceHolder getInstance() {
        return INSTANCE;
    }

    public static ContactServiceHolder getService() {
        return INSTANCE;
    }

    public static ContactServiceHolder get() {
        return INSTANCE;
    }

    public static ContactServiceHolder instance() {
        return INSTANCE;
    }

    public static ContactServiceHolder getApi() {
        return INSTANCE;
    }

    public static ContactServiceHolder requestService() {
        return INSTANCE;
    }

    public static ContactServiceHolder locate() {
        return INSTANCE;
    }

    public ContactServiceHolder getContactService() {
        return this;
    }

    public ContactServiceHolder getContactApi() {
        return this;
    }

    public ContactServiceHolder getUserRepo() {
        return this;
    }

    public ContactServiceHolder userRepo() {
        return this;
    }

    public ContactServiceHolder getUserService() {
        return this;
    }

    public ContactServiceHolder userService() {
        return this;
    }

    public ContactServiceHolder getBizInfoService() {
        return this;
    }

    public ContactServiceHolder contactService() {
        return this;
    }

    public ContactServiceHolder imContactService() {
        return this;
    }

    public ContactServiceHolder getUserCenter() {
        return this;
    }

    public ContactServiceHolder getUserStore() {
        return this;
    }

    public ContactServiceHolder getUserRepository() {
        return this;
    }

    public ContactServiceHolder getRepository() {
        return this;
    }

    public ContactServiceHolder getScopedUserRepo() {
        return this;
    }

    public ContactServiceHolder bizService() {
        return this;
    }

    public ContactServiceHolder getContacts() {
        return this;
    }

    /** Keeps the given users, replacing those of the same uid. */
    public void saveUserList(List<IMUser> list) {
        if (list == null) {
            return;
        }
        for (IMUser user : list) {
            if (user != null && !TextUtils.isEmpty(user.getUid())) {
                users.put(user.getUid(), user);
            }
        }
    }

    public IMUser getUserById(String uid) {
        return uid == null ? null : users.get(uid);
    }

    /** The user of this uid, else the one of this sec uid, else null. */
    public IMUser getUser(String uid, String secUid) {
        IMUser user = getUserById(uid);
        if (user != null || TextUtils.isEmpty(secUid)) {
            return user;
        }
        for (IMUser u : users.values()) {
            if (secUid.equals(u.getSecUid())) {
                return u;
            }
        }
        return null;
    }

    public IMUser getUser(String uid, String secUid, String from) {
        return getUser(uid, secUid);
    }

    public IMUser queryUser(String uid, String secUid, String from) {
        return getUser(uid, secUid);
    }

    public IMUser fetchUser(String uid, String secUid, String from) {
        return getUser(uid, secUid);
    }

    public IMUser findContactByName(String uid, String secUid, String from) {
        return getUser(uid, secUid);
    }

    public IMUser getContactById(String uid, String secUid) {
        return getUser(uid, secUid);
    }

    /** Whether the store knows every one of these uids. */
    public boolean hasAllUsers(List<String> uids) {
        return uids != null && users.keySet().containsAll(uids);
    }

    public List<IMUser> getAllUsersCached() {
        return new ArrayList<>(users.values());
    }

    public IMUser fetchLocalUser(String uid, String secUid) {
        return getUser(uid, secUid);
    }

    public IMUser findContact(String uid, String secUid) {
        return getUser(uid, secUid);
    }

    /** The business info of the known user of this uid, or null. */
    public IMUserBizInfo fetchBizInfo(long uid) {
        IMUser user = getUserById(String.valueOf(uid));
        return user == null ? null : user.getImUserBizInfo();
    }

    public String getSecUserId(String uid) {
        IMUser user = getUserById(uid);
        return user == null ? null : user.getSecUid();
    }

    /** The known users of these uids, in their order; unknown uids are skipped. */
    public List<IMUser> syncContacts(List<String> uids) {
        List<IMUser> result = new ArrayList<>();
        if (uids == null) {
            return result;
        }
        for (String uid : uids) {
            IMUser user = getUserById(uid);
            if (user != null) {
                result.add(user);
            }
        }
        return result;
    }

    /** The users of these ids as the store knows them (the server's answer stands in no file). */
    public List<IMUser> fetchIds(String from, List<String> ids, boolean isSync, boolean isDelayRequest, boolean throwException) {
        return syncContacts(ids);
    }

    public List<IMUser> fetchInfo(String from, List<String> ids, boolean isSync, boolean isDelayRequest, boolean throwException) {
        return syncContacts(ids);
    }

    /** The known users whose uid or unique id is one of these accounts. */
    public List<IMUser> findAccounts(List<String> accounts) {
        List<IMUser> result = new ArrayList<>();
        if (accounts == null) {
            return result;
        }
        for (IMUser user : users.values()) {
            if (accounts.contains(user.getUid()) || accounts.contains(user.getUniqueId())) {
                result.add(user);
            }
        }
        return result;
    }
}
