/*
 * Exposes bot information through one shared static IMAIBotInfoManager. Single and batch lookups
 * always read the LOCAL source, while listBots passes the caller's source through and refresh goes
 * straight to the manager's networkSource. Listener add and remove edit the manager's listener
 * list while holding that list's lock. String keys are turned into ids with
 * ImSettingsHelper.getSettingLong before lookup. onBusinessCommand hands each command message to
 * the manager's converter on a coroutine.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.ArrayList;
import java.util.List;

public final class IMAIBotInfoFacade implements BotService {
    public static final IMAIBotInfoFacade instance = new IMAIBotInfoFacade();
    /**
     * Every facade method and static helper uses this one manager, so listeners and cached bot
     * info are shared across all callers.
     */
    public static final IMAIBotInfoManager botInfoManager = new IMAIBotInfoManager();

    @Override
    public final IMAIBotInfo getBotInfo(long j) {
        return botInfoManager.getBotInfo(j, BotInfoSource.LOCAL);
    }

    /**
     * Unlike getBotInfo, which is fixed to LOCAL, this lets the caller pick CACHE, LOCAL or
     * NETWORK.
     */
    public static List listBots(int i, BotInfoSource botInfoSource) {
        return botInfoManager.listBots(i, botInfoSource);
    }

    @Override
    public final boolean isBotCreating(String str) {
        long mLong = ImSettingsHelper.getSettingLong(str);
        IMAIBotInfo iMAIBotInfo = botInfoManager.getBotInfo(mLong, BotInfoSource.LOCAL);
        // False both when no local info exists and when the status value differs from
        // BOT_STATUS_CREATING.
        return iMAIBotInfo != null && iMAIBotInfo.getStatus() == BotStatus.BOT_STATUS_CREATING.getValue();
    }

    @Override
    public final void addListener(BotInfoListener2 botInfoListener) {
        IMAIBotInfoManager iMAIBotInfoManager = botInfoManager;
        // The contains check and the add run under one lock, so two threads adding the same
        // listener cannot both pass the check and insert it twice.
        synchronized (iMAIBotInfoManager.listeners) {
            if (!iMAIBotInfoManager.listeners.contains(botInfoListener)) {
                iMAIBotInfoManager.listeners.add(botInfoListener);
            }
        }
    }

    @Override
    public final String getProgressText(String str) {
        long mLong = ImSettingsHelper.getSettingLong(str);
        String progressText = "";
        IMAIBotInfo iMAIBotInfo = botInfoManager.getBotInfo(mLong, BotInfoSource.LOCAL);
        // Returns an empty string both when no local bot exists and when its progress text is
        // null.
        if (iMAIBotInfo != null) {
            progressText = iMAIBotInfo.getProgressText();
            if (progressText == null) {
                return "";
            }
        }
        return progressText;
    }

    @Override
    public final void removeListener(BotInfoListener2 botInfoListener) {
        IMAIBotInfoManager iMAIBotInfoManager = botInfoManager;
        synchronized (iMAIBotInfoManager.listeners) {
            iMAIBotInfoManager.listeners.remove(botInfoListener);
        }
    }

    /**
     * Static twin of addListener with the same duplicate check and lock.
     */
    public static void registerListenerStatic(BotInfoListener2 botInfoListener) {
        IMAIBotInfoManager iMAIBotInfoManager = botInfoManager;
        synchronized (iMAIBotInfoManager.listeners) {
            if (!iMAIBotInfoManager.listeners.contains(botInfoListener)) {
                iMAIBotInfoManager.listeners.add(botInfoListener);
            }
        }
    }

    public static Object refreshBotInfo$default(IMAIBotInfoFacade iMAIBotInfoFacade, long j, Boolean bool, Boolean bool2, Continuation continuation, int i) {
        Boolean bool3;
        Boolean bool4 = null;
        // Bit 2 of the mask drops bool to null and bit 4 drops bool2. For example, mask 2
        // refreshes with (null, bool2), and mask 6 with (null, null).
        if ((i & 2) != 0) {
            bool3 = null;
        } else {
            bool3 = bool;
        }
        if ((i & 4) == 0) {
            bool4 = bool2;
        }
        // getClass only dereferences the facade, so a null facade fails here with
        // NullPointerException.
        iMAIBotInfoFacade.getClass();
        IMAIBotInfoManager iMAIBotInfoManager = botInfoManager;
        return iMAIBotInfoManager.networkSource.refresh(j, bool3, bool4, continuation);
    }

    @Override
    public final List<IMAIBotInfo> getBotInfos(List<Long> list) {
        // Ids with no local info are skipped, so the result keeps input order but may be shorter
        // than the input.
        ArrayList<IMAIBotInfo> arrayList = new ArrayList<>();
        for (Long id : list) {
            IMAIBotInfo botInfo = botInfoManager.getBotInfo(id.longValue(), BotInfoSource.LOCAL);
            if (botInfo != null) {
                arrayList.add(botInfo);
            }
        }
        return arrayList;
    }

    @Override
    public final IMUser toIMUser(IMAIBotInfo iMAIBotInfo) {
        IMUser iMUser = new IMUser();
        String str = "";
        // A null bot yields an empty uid and null name and avatars. Otherwise the uid is the
        // decimal id, for example 123 becomes "123".
        String obj = iMAIBotInfo == null ? str : Long.valueOf(iMAIBotInfo.getId()).toString();
        if (obj != null) {
            str = obj;
        }
        iMUser.setUid(str);
        iMUser.setNickName(iMAIBotInfo != null ? iMAIBotInfo.getNickname() : null);
        iMUser.setAvatarStr(iMAIBotInfo != null ? iMAIBotInfo.getAvatarUrl() : null);
        // The thumbnail model uses the same avatar URL as avatarStr.
        iMUser.setAvatarThumb(UrlModelFactory2.create(0, 0, iMAIBotInfo != null ? iMAIBotInfo.getAvatarUrl() : null));
        return iMUser;
    }

    @Override
    public final void onBusinessCommand(BusinessCommandMessage businessCommandMessage) {
        BotInfoConverter converter = botInfoManager.converter;
        // Dereferences the converter, so a null converter throws here before any coroutine starts.
        converter.getClass();
        // The work is launched on the default dispatcher in a new scope, so this method may return
        // before the message is handled.
        CoroutineLauncher6.launch(ContextScope.create(CoroutineDispatchers.defaultDispatcher), null, null, new BotStatusReceiveContinuation(converter, businessCommandMessage, null), 3);
    }
}
