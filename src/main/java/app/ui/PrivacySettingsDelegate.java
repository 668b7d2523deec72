/*
 * Implements IIMPrivacySettings by forwarding every call, with its arguments unchanged, to the
 * settings object obtained from the IM service when this delegate is constructed. None of the
 * methods adds caching, checks or conversion, so return values, exceptions and threading behaviour
 * are those of the wrapped object. The target is fixed per instance: a later change in what the IM
 * service returns reaches callers only through a newly built delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrivacySettingsDelegate implements IIMPrivacySettings {

    /**
     * Looked up once, in the field initializer, with getIMService(false). Every method below
     * dereferences this field, so it must be non-null for any call to work.
     */
    public final IIMPrivacySettings imPrivacySettings = IMServiceProvider.getIMService(false).getImPrivacySettings();

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isPrivacyEnabled() {
        return imPrivacySettings.isPrivacyEnabled();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isMessageAllowed() {
        return imPrivacySettings.isMessageAllowed();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isStrangerMessageAllowed() {
        return imPrivacySettings.isStrangerMessageAllowed();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isFollowerOnly() {
        return imPrivacySettings.isFollowerOnly();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isSecureMode() {
        return imPrivacySettings.isSecureMode();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public String getPrivacyStatusText() {
        return imPrivacySettings.getPrivacyStatusText();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public int getPrivacyValue(String str) {
        // The key is forwarded as given; no validation or default value is applied here.
        return imPrivacySettings.getPrivacyValue(str);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isCommentAllowed() {
        return imPrivacySettings.isCommentAllowed();
    }

    /**
     * The map, both schedulers, the success callback and the error callback are passed straight
     * through. When and on which thread the callbacks run is decided by the wrapped object.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public void updateSettings(Map<String, Integer> map, Scheduler2 scheduler2, Scheduler2 scheduler22, Function0<Unit> function0, Function1<? super Throwable, Unit> function1, boolean z) {
        imPrivacySettings.updateSettings(map, scheduler2, scheduler22, function0, function1, z);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public int getPrivacyLevel() {
        return imPrivacySettings.getPrivacyLevel();
    }

    /**
     * Returns a boxed Boolean, so a null from the wrapped object reaches the caller as null.
     * Callers must check it before unboxing.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public Boolean getCachedFlag() {
        return imPrivacySettings.getCachedFlag();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isDownloadAllowed() {
        return imPrivacySettings.isDownloadAllowed();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isLiveAllowed() {
        return imPrivacySettings.isLiveAllowed();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public int getMaxRestriction() {
        return imPrivacySettings.getMaxRestriction();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isReadReceiptEnabled() {
        return imPrivacySettings.isReadReceiptEnabled();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isTypingIndicatorEnabled() {
        return imPrivacySettings.isTypingIndicatorEnabled();
    }

    /**
     * Also a boxed Boolean that may be null, as with getCachedFlag.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public Boolean getTypingStatus() {
        return imPrivacySettings.getTypingStatus();
    }

    /**
     * Same forwarding as updateSettings, but for a single key and value. Both schedulers and both
     * callbacks keep their order.
     */
    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public void setPrivacyValue(String str, int i, Scheduler2 scheduler2, Scheduler2 scheduler22, Function0<Unit> function0, Function1<? super Throwable, Unit> function1, boolean z) {
        imPrivacySettings.setPrivacyValue(str, i, scheduler2, scheduler22, function0, function1, z);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isPrivacyRestricted() {
        return imPrivacySettings.isPrivacyRestricted();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean shouldShowBanner(boolean z) {
        // The flag is forwarded unchanged; the decision rests entirely with the wrapped object.
        return imPrivacySettings.shouldShowBanner(z);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isAccountPrivate() {
        return imPrivacySettings.isAccountPrivate();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public void refreshSettings() {
        // Returns at once with no result; any refresh work and its timing belong to the wrapped
        // object.
        imPrivacySettings.refreshSettings();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isPrivacyPolicyAccepted() {
        return imPrivacySettings.isPrivacyPolicyAccepted();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public PrivacySettingsRestrictionItem getRestrictionItem(int i, String str) {
        // The int and the string are forwarded in their given order, and the item returned is
        // passed back as is.
        return imPrivacySettings.getRestrictionItem(i, str);
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public boolean isRestrictedItemVisible() {
        return imPrivacySettings.isRestrictedItemVisible();
    }

    @Override // com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
    public void clearRestriction(String str) {
        // The key is forwarded as given, with no check here that a restriction exists for it.
        imPrivacySettings.clearRestriction(str);
    }
}
