/*
 * A singleton that implements the bulletin service interface by forwarding each call to an
 * implementation fetched from the service manager when INSTANCE is constructed. Each method passes
 * its arguments to the delegate and returns the delegate's result unchanged. The one exception is
 * shareToBulletin, which replaces its boolean argument. Methods that take a continuation hand it
 * straight to the delegate and return its Object result as is. The delegate field is the only
 * state, and this class adds no checks, caching or conversion of its own.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.creation.config.DMMediaAuthConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.notice.api.services.IBulletinBoardService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BulletinBoardServiceProxy implements IBulletinBoardService {
    /**
     * Single shared proxy; creating it during class initialization is what runs the delegate
     * lookup.
     */
    public static final BulletinBoardServiceProxy INSTANCE = new BulletinBoardServiceProxy();
    /**
     * Looked up once and never reassigned; each method below calls through this field without any
     * check of its own.
     */
    public final IBulletinBoardService service = ServiceManager.get().getService(IBulletinBoardService.class);

    @Override
    public final void updateDot(String key, boolean value) {
        service.updateDot(key, value);
    }

    @Override
    public final boolean isBulletinEnabled() {
        return service.isBulletinEnabled();
    }

    @Override
    public final boolean hasBulletin() {
        return service.hasBulletin();
    }

    @Override
    public final void showBulletinPopup(Activity activity, View view, String str, Function0<Unit> function0) {
        service.showBulletinPopup(activity, view, str, function0);
    }

    @Override
    public final boolean isBulletinVisible() {
        return service.isBulletinVisible();
    }

    // The boolean flag is always forwarded as true.
    @Override
    public final void shareToBulletin(LifecycleOwner lifecycleOwner, String str, String str2, BaseSharePackage baseSharePackage, int i, boolean z, String str3, int i2, String str4, Function1<? super HashMap<String, String>, Unit> function1, Aweme aweme) {
        // The caller's z never reaches the delegate; the other ten arguments keep their order and
        // values.
        service.shareToBulletin(lifecycleOwner, str, str2, baseSharePackage, i, true, str3, i2, str4, function1, aweme);
    }

    @Override
    public final TuxSheet createBulletinSheet(Bundle bundle, FragmentManager fragmentManager) {
        return service.createBulletinSheet(bundle, fragmentManager);
    }

    @Override
    public final InviteButtonFactory getInviteButtonFactory() {
        return service.getInviteButtonFactory();
    }

    @Override
    public final void clearBulletin() {
        service.clearBulletin();
    }

    @Override
    public final Object fetchMediaAuthConfig(int i, SuspendCallback<? super DMMediaAuthConfig> continuation) {
        // The continuation goes to the delegate, and the delegate's Object result comes back
        // without being inspected, so any suspension handling belongs to the delegate.
        return service.fetchMediaAuthConfig(i, continuation);
    }

    @Override
    public final boolean isEntryEnabled() {
        return service.isEntryEnabled();
    }

    @Override
    public final void refreshBulletin() {
        service.refreshBulletin();
    }

    @Override
    public final Observable4<Boolean> getBulletinObservable() {
        // Returns the delegate's observable itself, with no wrapping or caching here.
        return service.getBulletinObservable();
    }

    @Override
    public final AssemType<? extends AssemHost> getBulletinAssem() {
        return service.getBulletinAssem();
    }

    @Override
    public final void showBulletinDialog(Activity activity, Bundle bundle, Function0<Unit> function0) {
        service.showBulletinDialog(activity, bundle, function0);
    }

    @Override
    public final void setBulletinFlags(boolean z, boolean z2) {
        // Both flags pass through in their given order, unlike shareToBulletin, which overrides
        // its flag.
        service.setBulletinFlags(z, z2);
    }

    @Override
    public final boolean isBulletinPinned() {
        return service.isBulletinPinned();
    }

    @Override
    public final Object sendBulletinRequest(Context context, String str, String str2, boolean z, Map<String, String> map, SuspendCallback<? super Boolean> continuation) {
        // Here the boolean z is forwarded as given; only shareToBulletin forces its flag.
        return service.sendBulletinRequest(context, str, str2, z, map, continuation);
    }

    @Override
    public final void bindBulletin(LifecycleOwner lifecycleOwner, Aweme aweme, AwemeSharePackage awemeSharePackage) {
        service.bindBulletin(lifecycleOwner, aweme, awemeSharePackage);
    }

    @Override
    public final String formatBulletinTime(long j) {
        // No formatting or unit handling happens here; the delegate decides how j is rendered.
        return service.formatBulletinTime(j);
    }

    @Override
    public final void setBulletinEnabled(boolean z) {
        service.setBulletinEnabled(z);
    }

    @Override
    public final boolean isBulletinAvailable() {
        return service.isBulletinAvailable();
    }

    @Override
    public final void setBulletinShown(boolean z) {
        service.setBulletinShown(z);
    }

    @Override
    public final Object getBulletinTitle(String str, Context context, SuspendCallback continuation) {
        // This continuation is a raw SuspendCallback, so its result type is not checked at this
        // point and is left to the delegate.
        return service.getBulletinTitle(str, context, continuation);
    }

    @Override
    public final Object getBulletinCount(String str, SuspendCallback<? super Integer> continuation) {
        return service.getBulletinCount(str, continuation);
    }

    @Override
    public final void recordBulletinEvent(Aweme aweme, Map<String, String> map) {
        service.recordBulletinEvent(aweme, map);
    }

    @Override
    public final boolean isBulletinLocked() {
        return service.isBulletinLocked();
    }

    @Override
    public final boolean isPrivateAccount() {
        return service.isPrivateAccount();
    }
}
